/*
 * Connects SettingAccountActivity's container and tvTitle fields, and its clickCancel handler, to
 * views under source. Each view is a required lookup, and the cancel view gets a debouncing click
 * listener. unbind clears both fields, detaches the listener and refuses a second call.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class SettingAccountActivity_ViewBinding implements Unbinder {
  private SettingAccountActivity target;

  /**
   * Held so that unbind can detach the cancel listener.
   */
  private View btnCancelView;

  public SettingAccountActivity_ViewBinding(final SettingAccountActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'container'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SettingAccountActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvTitle = null;

    // Detaching the listener ensures a late tap cannot reach the unbound activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
