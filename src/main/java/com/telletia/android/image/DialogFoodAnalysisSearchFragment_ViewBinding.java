/*
 * Binds the search dialog fragment's search field, result list, empty-state text and chip group to
 * its fields. It also routes the close icon's clicks to clickClose through a debounced listener.
 * unbind reverses both steps and may run only once.
 */
package com.telletia.android.image;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.telletia.android.R;
import com.google.android.material.chip.ChipGroup;

public final class DialogFoodAnalysisSearchFragment_ViewBinding implements Unbinder {
  private DialogFoodAnalysisSearchFragment target;

  private View viewIvClose;

  public DialogFoodAnalysisSearchFragment_ViewBinding(DialogFoodAnalysisSearchFragment target,
      View source) {
    this.target = target;

    View view;
    // All four are optional lookups, so any may be null if this layout lacks the id. Only iv_close
    // is required, and it throws when absent.
    target.searchView = Utils.findOptionalViewAsType(source, R.id.search_view, "field 'searchView'", FloatingSearchView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mealCategory = Utils.findOptionalViewAsType(source, R.id.meal_category, "field 'mealCategory'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    DialogFoodAnalysisSearchFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.mealCategory = null;

    // The close icon has no fragment field, so this retained reference is the only way to clear
    // its listener.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
