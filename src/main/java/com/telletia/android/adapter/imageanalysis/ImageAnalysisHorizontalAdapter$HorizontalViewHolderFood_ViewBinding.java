/*
 * Fills the nine view fields of the single-food card holder from source by id and nulls them again
 * on unbind. The card shows three candidate rows, each a name and an icon, plus a menu-search row
 * and a root layout. The constructor and unbind must stay in step field by field, because a field
 * missed in unbind keeps its view reachable from the holder.
 */
package com.telletia.android.adapter.imageanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class ImageAnalysisHorizontalAdapter$HorizontalViewHolderFood_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards.
   */
  private ImageAnalysisHorizontalAdapter.HorizontalViewHolderFood target;

  public ImageAnalysisHorizontalAdapter$HorizontalViewHolderFood_ViewBinding(
      ImageAnalysisHorizontalAdapter.HorizontalViewHolderFood target, View source) {
    this.target = target;

    // The same ids serve rows 1 to 3 in the multi-food layout, so both layouts must define them. A
    // missing id or a view of the wrong type makes this throw with the quoted field name.
    target.rvTvFoodName1 = Utils.findRequiredViewAsType(source, R.id.rv_tv_food_name_1, "field 'rvTvFoodName1'", TextView.class);
    target.rvTvFoodName2 = Utils.findRequiredViewAsType(source, R.id.rv_tv_food_name_2, "field 'rvTvFoodName2'", TextView.class);
    target.rvTvFoodName3 = Utils.findRequiredViewAsType(source, R.id.rv_tv_food_name_3, "field 'rvTvFoodName3'", TextView.class);
    target.rvIvFoodIcon1 = Utils.findRequiredViewAsType(source, R.id.rv_iv_food_icon_1, "field 'rvIvFoodIcon1'", ImageView.class);
    target.rvIvFoodIcon2 = Utils.findRequiredViewAsType(source, R.id.rv_iv_food_icon_2, "field 'rvIvFoodIcon2'", ImageView.class);
    target.rvIvFoodIcon3 = Utils.findRequiredViewAsType(source, R.id.rv_iv_food_icon_3, "field 'rvIvFoodIcon3'", ImageView.class);
    target.rvTvSearchFromMenu = Utils.findRequiredViewAsType(source, R.id.rv_tv_search_from_menu, "field 'rvTvSearchFromMenu'", TextView.class);
    target.rvRlSearchFromMenu = Utils.findRequiredViewAsType(source, R.id.rv_rl_search_from_menu, "field 'rvRlSearchFromMenu'", RelativeLayout.class);
    // rl_root_view is the view whose width and margins the adapter rewrites on every bind.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAnalysisHorizontalAdapter.HorizontalViewHolderFood target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail fast.
    this.target = null;

    target.rvTvFoodName1 = null;
    target.rvTvFoodName2 = null;
    target.rvTvFoodName3 = null;
    target.rvIvFoodIcon1 = null;
    target.rvIvFoodIcon2 = null;
    target.rvIvFoodIcon3 = null;
    target.rvTvSearchFromMenu = null;
    target.rvRlSearchFromMenu = null;
    target.rlRootView = null;
  }
}
