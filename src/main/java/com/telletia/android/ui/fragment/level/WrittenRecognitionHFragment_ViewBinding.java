/*
 * Fills WrittenRecognitionHFragment's six view fields from a root view and clears them again in
 * unbind. Every lookup is optional, so a missing id or absent view leaves that field null instead
 * of throwing. The fragment must therefore null-check these fields before use. A second unbind
 * throws because the target is already gone.
 */
package com.telletia.android.ui.fragment.level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public final class WrittenRecognitionHFragment_ViewBinding implements Unbinder {
  private WrittenRecognitionHFragment target;

  /**
   * Uses findOptionalViewAsType for all six fields, so layouts that lack some of these ids can
   * still be bound.
   */
  public WrittenRecognitionHFragment_ViewBinding(WrittenRecognitionHFragment target,
      View source) {
    this.target = target;

    target.writtenRecognition = Utils.findOptionalViewAsType(source, R.id.written_recognition, "field 'writtenRecognition'", FrameLayout.class);
    target.ivUser = Utils.findOptionalViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserNameKeisyo = Utils.findOptionalViewAsType(source, R.id.tv_user_name_keisyo, "field 'tvUserNameKeisyo'", TextView.class);
    target.tvLevel = Utils.findOptionalViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivMedal = Utils.findOptionalViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
  }

  /**
   * Nulls all six fields after dropping the target, and throws IllegalStateException if called
   * again.
   */
  @Override
  public void unbind() {
    WrittenRecognitionHFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writtenRecognition = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserNameKeisyo = null;
    target.tvLevel = null;
    target.ivMedal = null;
  }
}
