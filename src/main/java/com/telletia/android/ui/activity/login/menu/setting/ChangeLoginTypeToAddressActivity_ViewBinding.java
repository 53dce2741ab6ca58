/*
 * Wires ChangeLoginTypeToAddressActivity's toolbarTitle, etAddress and btnRegister fields to views
 * inside source. It also routes the register and cancel buttons to clickRegister and clickCancel
 * through debouncing listeners that collapse rapid repeated taps. unbind undoes this once, setting
 * the fields to null and detaching both listeners; a second call throws IllegalStateException.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.HideHintEditText;

public class ChangeLoginTypeToAddressActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null.
     */
    private ChangeLoginTypeToAddressActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View btnRegisterView;
    private View btnCancelView;

    public ChangeLoginTypeToAddressActivity_ViewBinding(ChangeLoginTypeToAddressActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", HideHintEditText.class);
        // btn_register is both a field and a click target, so one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'clickRegister'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRegister();
            }
        });

        // btn_cancel is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeLoginTypeToAddressActivity target = this.target;
        // target is set to null right after this check, which is what makes a repeated unbind
        // fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.etAddress = null;
        target.btnRegister = null;

        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
