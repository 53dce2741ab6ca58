/*
 * Fills seven fields of a FoodSuggestionRecipeFragment from its layout with optional lookups and
 * nulls them in unbind; no click handlers are attached, so unbind has no listeners to remove.
 */
package com.telletia.android.paidnew;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public final class FoodSuggestionRecipeFragment_ViewBinding implements Unbinder {
  private FoodSuggestionRecipeFragment target;

  public FoodSuggestionRecipeFragment_ViewBinding(FoodSuggestionRecipeFragment target, View source) {
    this.target = target;

    // Each optional lookup leaves its field null when the id is absent, so any subset of these
    // views may be missing without failing construction; a present view of the wrong type still
    // throws.
    target.tvQuantity = Utils.findOptionalViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvQuantitySub = Utils.findOptionalViewAsType(source, R.id.tv_quantity_sub, "field 'tvQuantitySub'", TextView.class);
    target.tvHowToMake = Utils.findOptionalViewAsType(source, R.id.tv_how_to_make, "field 'tvHowToMake'", TextView.class);
    target.tvHowToMakeSub = Utils.findOptionalViewAsType(source, R.id.tv_how_to_make_sub, "field 'tvHowToMakeSub'", TextView.class);
    target.tvMemo = Utils.findOptionalViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvMemoSub = Utils.findOptionalViewAsType(source, R.id.tv_memo_sub, "field 'tvMemoSub'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodSuggestionRecipeFragment target = this.target;
    // Nulling target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuantity = null;
    target.tvQuantitySub = null;
    target.tvHowToMake = null;
    target.tvHowToMakeSub = null;
    target.tvMemo = null;
    target.tvMemoSub = null;
    target.recyclerView = null;
  }
}
