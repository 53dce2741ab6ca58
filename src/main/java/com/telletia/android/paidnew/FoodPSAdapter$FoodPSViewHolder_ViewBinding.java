/*
 * Fills the seven view fields of a FoodPSAdapter row holder from the row's root view and clears
 * them again on unbind. This binding attaches no listeners, so the adapter sets its click handlers
 * itself each time a row is bound.
 */
package com.telletia.android.paidnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FoodPSAdapter$FoodPSViewHolder_ViewBinding implements Unbinder {
  private FoodPSAdapter.FoodPSViewHolder target;

  public FoodPSAdapter$FoodPSViewHolder_ViewBinding(FoodPSAdapter.FoodPSViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the stated
    // type, so the row layout must contain all seven ids.
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivFood'", RoundedImageView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info_1, "field 'ivInfo'", ImageView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
    target.tvValChildKcal = Utils.findRequiredViewAsType(source, R.id.tv_val_child_kcal, "field 'tvValChildKcal'", TextView.class);
    target.tvValChildGram = Utils.findRequiredViewAsType(source, R.id.tv_val_child_gram, "field 'tvValChildGram'", TextView.class);
    target.ivChildGram = Utils.findRequiredViewAsType(source, R.id.iv_child_gram, "field 'ivChildGram'", ImageView.class);

  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields makes a second unbind throw rather than repeat the
    // work.
    FoodPSAdapter.FoodPSViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFood = null;
    target.ivInfo = null;
    target.ivChecked = null;
    target.tvMenuName = null;
    target.tvValChildKcal = null;
    target.tvValChildGram = null;
    target.ivChildGram = null;

  }
}
