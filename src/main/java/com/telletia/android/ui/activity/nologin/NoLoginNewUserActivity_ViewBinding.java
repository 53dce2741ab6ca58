/*
 * Binds the sign-up screen's toolbar, its three text fields and its register button into the
 * activity's fields. It routes clicks on the register and back buttons to clickRegisterBtn and
 * clickBack through debouncing listeners. unbind clears those fields and listeners and may run
 * only once.
 */
package com.telletia.android.ui.activity.nologin;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.HideHintEditText;

public class NoLoginNewUserActivity_ViewBinding implements Unbinder {
  private NoLoginNewUserActivity target;

  private View viewBtnRegister;

  private View viewBtnBack;

  public NoLoginNewUserActivity_ViewBinding(final NoLoginNewUserActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", HideHintEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", HideHintEditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", HideHintEditText.class);
    // btn_register is both a bound field and a click source. It is looked up once, then cast into
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'clickRegisterBtn'");
    // castView throws if the view is not a Button, and the message names the field.
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegisterBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    NoLoginNewUserActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etAddress = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.btnRegister = null;

    // The listeners capture the activity through target, so they are removed here along with the
    // view references.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
