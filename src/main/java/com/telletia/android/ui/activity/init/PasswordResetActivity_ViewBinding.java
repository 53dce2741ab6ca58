/*
 * Connects PasswordResetActivity's fields and click handlers to the views under a given root view,
 * and later undoes that link. The constructor finds each required view by id and assigns it to the
 * activity. It then gives the reset button and the close text listeners that call clickBtn and
 * clickCloseBtn. Both clicked views are kept so unbind can detach their listeners, and unbind may
 * run only once.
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
public class PasswordResetActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind call throws.
     */
    private PasswordResetActivity target;

    private View view7f0a0167;
    private View view7f0a0937;

    public PasswordResetActivity_ViewBinding(final PasswordResetActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etResetAddress = Utils.findRequiredViewAsType(source, R.id.et_reset_address, "field 'etResetAddress'", HideHintEditText.class);
        // One lookup serves both the btnPasswordReset field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_password_reset, "field 'btnPasswordReset' and method 'clickBtn'");
        target.btnPasswordReset = Utils.castView(view, R.id.btn_password_reset, "field 'btnPasswordReset'", Button.class);
        view7f0a0167 = view;
        // The debouncing listener ignores repeat clicks that come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_close, "method 'clickCloseBtn'");
        view7f0a0937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCloseBtn();
            }
        });
    }

    @Override
    public void unbind() {
        PasswordResetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etResetAddress = null;
        target.btnPasswordReset = null;

        // Detaching the listeners stops the views from calling into the cleared activity.
        view7f0a0167.setOnClickListener(null);
        view7f0a0167 = null;
        view7f0a0937.setOnClickListener(null);
        view7f0a0937 = null;
    }
}
