/*
 * Binds SettingSupportActivity's container and title fields to their layout views and forwards
 * cancel clicks to clickCancel(). unbind() clears those fields and the click listener, and throws
 * IllegalStateException if it is called again.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class SettingSupportActivity_ViewBinding implements Unbinder {
  private SettingSupportActivity target;

  /**
   * Held only so that unbind() can remove the cancel listener.
   */
  private View view7f0a0140;

  public SettingSupportActivity_ViewBinding(final SettingSupportActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the id is absent or the view has the wrong type.
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'container'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    view7f0a0140 = view;
    // Debouncing keeps a double tap from calling clickCancel() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SettingSupportActivity target = this.target;
    // Having no target means the bindings were cleared before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvTitle = null;

    view7f0a0140.setOnClickListener(null);
    view7f0a0140 = null;
  }
}
