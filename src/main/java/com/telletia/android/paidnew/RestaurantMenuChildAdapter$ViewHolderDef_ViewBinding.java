/*
 * Wires the three row views of RestaurantMenuChildAdapter.ViewHolderDef to their layout ids. The
 * constructor finds each view under source and stores it on the holder, and unbind later nulls
 * those same fields so the holder stops holding the views.
 */
package com.telletia.android.paidnew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class RestaurantMenuChildAdapter$ViewHolderDef_ViewBinding implements Unbinder {
  private RestaurantMenuChildAdapter.ViewHolderDef target;

  public RestaurantMenuChildAdapter$ViewHolderDef_ViewBinding(
      RestaurantMenuChildAdapter.ViewHolderDef target, View source) {
    this.target = target;

    target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
    target.checkBoxChild = Utils.findRequiredViewAsType(source, R.id.check_box_child, "field 'checkBoxChild'", CheckBox.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
  }

  @Override
  public void unbind() {
    RestaurantMenuChildAdapter.ViewHolderDef target = this.target;
    // The first unbind clears target, so any later call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChild = null;
    target.checkBoxChild = null;
    target.tvChildName = null;
  }
}
