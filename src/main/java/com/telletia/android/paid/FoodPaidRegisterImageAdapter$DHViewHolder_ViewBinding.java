/*
 * Binds the five views of a photo row onto the holder: the percent container and its label, the
 * name, the photo and the delete icon. Each lookup requires the view to exist with the given type,
 * and unbind releases all five.
 */
package com.telletia.android.paid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class FoodPaidRegisterImageAdapter$DHViewHolder_ViewBinding implements Unbinder {
  private FoodPaidRegisterImageAdapter.DHViewHolder target;

  @UiThread
  public FoodPaidRegisterImageAdapter$DHViewHolder_ViewBinding(FoodPaidRegisterImageAdapter.DHViewHolder target,
      View source) {
    this.target = target;

    target.llPercent = Utils.findRequiredViewAsType(source, R.id.ll_percent, "field 'llPercent'", LinearLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivMenuPhoto = Utils.findRequiredViewAsType(source, R.id.iv_menu_photo, "field 'ivMenuPhoto'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodPaidRegisterImageAdapter.DHViewHolder target = this.target;
    // unbind can run only once. The target is nulled first, so a later call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.llPercent = null;
    target.tvPercent = null;
    target.tvName = null;
    target.ivMenuPhoto = null;
    target.ivDelete = null;
  }
}
