/*
 * Connects ChangeAddressOrPasswordActivity's annotated fields and click methods to the views
 * inside source, and later releases them. The constructor looks up each required view by id and
 * type and keeps the three clickable views so unbind can detach their listeners. unbind may run
 * only once and sets every field it filled back to null. Clicks pass through
 * DebouncingOnClickListener, which collapses rapid repeated taps before clickRegister, clickCancel
 * or clickPasswordForget runs.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.HideHintEditText;

public class ChangeAddressOrPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null and then rejects any second call.
     */
    private ChangeAddressOrPasswordActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View btnRegisterView;
    private View btnCancelView;
    private View tvPasswordForgetView;

    public ChangeAddressOrPasswordActivity_ViewBinding(ChangeAddressOrPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent or the
        // view has another type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llAddressChange = Utils.findRequiredViewAsType(source, R.id.ll_address_change, "field 'llAddressChange'", LinearLayout.class);
        target.llPasswordChange = Utils.findRequiredViewAsType(source, R.id.ll_password_change, "field 'llPasswordChange'", LinearLayout.class);
        target.tvOldAddress = Utils.findRequiredViewAsType(source, R.id.tv_old_address, "field 'tvOldAddress'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", HideHintEditText.class);
        target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", HideHintEditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", HideHintEditText.class);
        target.etNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm, "field 'etNewPasswordConfirm'", HideHintEditText.class);
        // btn_register is both a field and a click target, so it is looked up once, cast to
        // Button, and given the listener.
        View view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'clickRegister'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRegister();
            }
        });

        // btn_cancel and tv_password_forget are bound only for clicks; the activity keeps no field
        // for them.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_password_forget, "method 'clickPasswordForget'");
        tvPasswordForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPasswordForget();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeAddressOrPasswordActivity target = this.target;
        // Guards against a second unbind, which would otherwise try to null the fields of a target
        // that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvDesc = null;
        target.llAddressChange = null;
        target.llPasswordChange = null;
        target.tvOldAddress = null;
        target.etAddress = null;
        target.etCurrentPassword = null;
        target.etNewPassword = null;
        target.etNewPasswordConfirm = null;
        target.btnRegister = null;

        // Removing the listeners stops these views from holding a reference back to the activity.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        tvPasswordForgetView.setOnClickListener(null);
        tvPasswordForgetView = null;
    }
}
