/*
 * Connects NewUserActivity's fields and click handlers to the views under a given root view, and
 * later undoes that link. The constructor looks up each required view by id, stores it in the
 * matching activity field, and gives the register and back buttons listeners that call
 * clickRegisterBtn and clickBack. It keeps those two clicked views so unbind can remove their
 * listeners. unbind may run only once.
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
public class NewUserActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that is how a second unbind call is detected and rejected.
     */
    private NewUserActivity target;

    private View view7f0a0172;
    private View view7f0a0132;

    public NewUserActivity_ViewBinding(final NewUserActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", HideHintEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", HideHintEditText.class);
        target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", HideHintEditText.class);
        // The register button is looked up once and serves both as the btnRegister field and as
        // the view that gets the click listener.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'clickRegisterBtn'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        view7f0a0172 = view;
        // DebouncingOnClickListener drops repeat clicks that come too close together, before they
        // reach clickRegisterBtn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRegisterBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBack'");
        view7f0a0132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        NewUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etAddress = null;
        target.etPassword = null;
        target.etPasswordConfirm = null;
        target.btnRegister = null;

        // Listeners are removed as well as the field references, so the views stop calling into
        // the activity.
        view7f0a0172.setOnClickListener(null);
        view7f0a0172 = null;
        view7f0a0132.setOnClickListener(null);
        view7f0a0132 = null;
    }
}
