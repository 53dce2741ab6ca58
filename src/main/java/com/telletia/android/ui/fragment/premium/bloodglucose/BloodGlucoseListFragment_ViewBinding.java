/*
 * Assigns the fragment's recyclerView from the inflated layout, failing when that view is missing
 * or has another type, and sets it back to null on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.telletia.android.ui.fragment.premium.bloodglucose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodGlucoseListFragment_ViewBinding implements Unbinder {
  private BloodGlucoseListFragment target;

  public BloodGlucoseListFragment_ViewBinding(BloodGlucoseListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BloodGlucoseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
