/*
 * Binds the three views of one RestaurantMenuAdapter row, the category label, the nested list and
 * the parent check box, into its ViewHolder, and clears them in unbind. All three lookups are
 * required, so a row layout that lacks any of these ids makes construction throw
 * IllegalStateException.
 */
package com.telletia.android.paidnew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class RestaurantMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RestaurantMenuAdapter.ViewHolder target;

  public RestaurantMenuAdapter$ViewHolder_ViewBinding(RestaurantMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvLabelName'", TextView.class);
    target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.child_recyclerView, "field 'childRecyclerView'", RecyclerView.class);
    target.checkBoxParent = Utils.findRequiredViewAsType(source, R.id.check_box_parent, "field 'checkBoxParent'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RestaurantMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a repeated unbind throws, since target is null.
    this.target = null;

    target.tvLabelName = null;
    target.childRecyclerView = null;
    target.checkBoxParent = null;
  }
}
