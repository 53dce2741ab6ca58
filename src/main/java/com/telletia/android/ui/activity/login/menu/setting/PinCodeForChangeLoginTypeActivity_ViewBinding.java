/*
 * Connects PinCodeForChangeLoginTypeActivity's pinView field and its clickClose handler to views
 * under source. The PIN view and the close view are both required lookups. unbind clears the field
 * and detaches the close listener, and it can run only once.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.PinView;

public class PinCodeForChangeLoginTypeActivity_ViewBinding implements Unbinder {
  private PinCodeForChangeLoginTypeActivity target;

  /**
   * Held so that unbind can detach the close listener.
   */
  private View txtCloseView;

  public PinCodeForChangeLoginTypeActivity_ViewBinding(
      final PinCodeForChangeLoginTypeActivity target, View source) {
    this.target = target;

    View view;
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pin_view, "field 'pinView'", PinView.class);
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'clickClose'");
    txtCloseView = view;
    // The debouncing listener forwards each close click to clickClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    PinCodeForChangeLoginTypeActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinView = null;

    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
  }
}
