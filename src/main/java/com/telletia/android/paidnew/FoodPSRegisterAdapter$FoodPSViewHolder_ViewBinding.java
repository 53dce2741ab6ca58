/*
 * Fills the five view fields of a FoodPSRegisterAdapter row holder from the row layout and nulls
 * them on unbind. The image, name and percent views are cast to their widget types. The circle and
 * line stay plain View fields because the adapter only sets their backgrounds.
 */
package com.telletia.android.paidnew;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FoodPSRegisterAdapter$FoodPSViewHolder_ViewBinding implements Unbinder {
  private FoodPSRegisterAdapter.FoodPSViewHolder target;

  @UiThread
  public FoodPSRegisterAdapter$FoodPSViewHolder_ViewBinding(
      FoodPSRegisterAdapter.FoodPSViewHolder target, View source) {
    this.target = target;

    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivFood'", RoundedImageView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    // Required lookups: a row layout missing any of these ids fails here, when the holder is
    // created, not later during binding.
    target.viewCircle = Utils.findRequiredView(source, R.id.view_circle, "field 'viewCircle'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodPSRegisterAdapter.FoodPSViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw, so each holder binding is released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFood = null;
    target.tvFoodName = null;
    target.tvPercent = null;
    target.viewCircle = null;
    target.viewLine = null;
  }
}
