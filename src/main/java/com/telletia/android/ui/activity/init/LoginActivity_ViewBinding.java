/*
 * Looks up the login screen's views in a root view, fills four LoginActivity fields and routes
 * taps on four views to the activity's click handlers. Views with listeners are kept privately so
 * that unbind can detach them. Unbind may run only once.
 */
package com.telletia.android.ui.activity.init;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.HideHintEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewBtnLogin;

    private View viewBtnBack;

    private View viewBtnRegister;

    private View viewTxtPasswordForget;

    /**
     * All lookups are required, so a layout missing any of these ids, or holding a view of another
     * type, throws here with the description string as its message.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // Toolbar and both text fields are bound as fields only, with no listener, so no view
        // reference is kept for them.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", HideHintEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", HideHintEditText.class);
        // The login button is both a field and a click source. Besides this debouncing listener,
        // LoginActivity also toggles its clickable state to block repeat login requests.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'clickLogin'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLogin();
            }
        });
        // Back, register and password-forget views only get handlers and have no activity field.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBack'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'clickNewUserRegister'");
        viewBtnRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNewUserRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_password_forget, "method 'clickPassForget'");
        viewTxtPasswordForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPassForget();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etAddress = null;
        target.etPassword = null;
        target.btnLogin = null;

        // Each removed listener holds the activity, so clearing it stops the views from keeping
        // the activity reachable after unbind.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
        viewTxtPasswordForget.setOnClickListener(null);
        viewTxtPasswordForget = null;
    }
}
