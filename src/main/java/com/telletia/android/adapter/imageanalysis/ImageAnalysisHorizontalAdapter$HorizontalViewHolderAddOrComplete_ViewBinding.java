/*
 * Looks up the four views of the add-or-complete card by id in source and stores them in the
 * holder's fields, then clears them on unbind. After unbind this object keeps no target, so a
 * second unbind throws instead of silently passing.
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

public class ImageAnalysisHorizontalAdapter$HorizontalViewHolderAddOrComplete_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, and that null is what marks the binding
   * as spent.
   */
  private ImageAnalysisHorizontalAdapter.HorizontalViewHolderAddOrComplete target;

  public ImageAnalysisHorizontalAdapter$HorizontalViewHolderAddOrComplete_ViewBinding(
      ImageAnalysisHorizontalAdapter.HorizontalViewHolderAddOrComplete target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has
    // another type, so the layout must contain all four ids.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvRecordComplete = Utils.findRequiredViewAsType(source, R.id.tv_record_complete, "field 'tvRecordComplete'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAnalysisHorizontalAdapter.HorizontalViewHolderAddOrComplete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the null check above.
    this.target = null;

    target.tvAdd = null;
    target.tvRecordComplete = null;
    target.ivImage = null;
    target.rlRootView = null;
  }
}
