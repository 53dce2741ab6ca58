/*
 * Connects PasswordSettingActivity's fields and click handlers to the views under a given root
 * view, and later undoes that link. The constructor finds each required view by id and stores it
 * in the activity. It then gives the send button and the close text listeners that call
 * clickResetPassword and clickBack. Both clicked views are kept so unbind can detach their
 * listeners, and unbind may run only once.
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

/** @noinspection ALL*/
public class PasswordSettingActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second call to unbind throws.
     */
    private PasswordSettingActivity target;

    private View view7f0a0177;
    private View view7f0a0937;

    public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", HideHintEditText.class);
        target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", HideHintEditText.class);
        // One lookup serves both the btnSend field and the view that gets the click listener.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'clickResetPassword'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        view7f0a0177 = view;
        // The debouncing listener ignores repeat clicks that come too close together, on top of
        // the clickable check in doPostResetPassword.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickResetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_close, "method 'clickBack'");
        view7f0a0937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        PasswordSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etPassword = null;
        target.etPasswordConfirm = null;
        target.btnSend = null;

        // Removing the listeners stops the views from calling into the cleared activity.
        view7f0a0177.setOnClickListener(null);
        view7f0a0177 = null;
        view7f0a0937.setOnClickListener(null);
        view7f0a0937 = null;
    }
}
