/*
 * Binds the optional recycler_view of a FoodSuggestionMenuDetailFragment layout to the fragment's
 * recyclerView field and clears it again in unbind, which throws if called twice.
 */
package com.telletia.android.paidnew;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public final class FoodSuggestionMenuDetailFragment_ViewBinding implements Unbinder {
  private FoodSuggestionMenuDetailFragment target;

  public FoodSuggestionMenuDetailFragment_ViewBinding(FoodSuggestionMenuDetailFragment target,
      View source) {
    this.target = target;

    // The field is null when the layout has no recycler_view id.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodSuggestionMenuDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
