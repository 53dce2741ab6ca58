/*
 * Wires the tv_close view of LevelWrittenRecognitionActivity to its clickCancel method through a
 * debounced click listener, and detaches that listener again in unbind.
 */
package com.telletia.android.ui.activity.login.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public final class LevelWrittenRecognitionActivity_ViewBinding implements Unbinder {
  private LevelWrittenRecognitionActivity target;

  private View tvCloseView;

  @UiThread
  public LevelWrittenRecognitionActivity_ViewBinding(
      final LevelWrittenRecognitionActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks tv_close, naming clickCancel in the message.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'clickCancel'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    LevelWrittenRecognitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
