/*
 * Connects PasswordSettingForChangeLoginTypeActivity's annotated fields and click handlers to
 * views found under source. The constructor fills toolbar, both password fields and btnSend
 * through Utils lookups that require each view to be present. It also attaches
 * DebouncingOnClickListeners that forward the send and close clicks to clickResetPassword and
 * clickBack. unbind reverses everything: it clears the target's fields, detaches both listeners
 * and drops its own references, so it can run only once per binding.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.HideHintEditText;

public class PasswordSettingForChangeLoginTypeActivity_ViewBinding implements Unbinder {
  private PasswordSettingForChangeLoginTypeActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View txtCloseView;

  private View btnSendView;

  public PasswordSettingForChangeLoginTypeActivity_ViewBinding(
      final PasswordSettingForChangeLoginTypeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", HideHintEditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", HideHintEditText.class);
    // The send view is looked up once and serves both as the btnSend field and as the click target
    // for clickResetPassword.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'clickResetPassword'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickResetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'clickBack'");
    txtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordSettingForChangeLoginTypeActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.btnSend = null;

    // Removing the listeners stops a late click from calling into a target whose fields are
    // already null.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
  }
}
