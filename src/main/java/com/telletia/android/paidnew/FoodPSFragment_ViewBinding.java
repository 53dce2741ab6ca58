/*
 * Fills FoodPSFragment's recycler and empty-view fields from the inflated layout and nulls them
 * again on unbind. Both lookups are required, so a layout lacking either id fails in the
 * constructor.
 */
package com.telletia.android.paidnew;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class FoodPSFragment_ViewBinding implements Unbinder {
  private FoodPSFragment target;

  @UiThread
  public FoodPSFragment_ViewBinding(FoodPSFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodPSFragment target = this.target;
    // A second unbind throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
