/*
 * Wraps a layout that is one MaterialButton, so rootView and btnRegister are the same object and
 * bind needs no child lookup.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LayoutRegisterButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialButton rootView;

    @NonNull
    public final MaterialButton btnRegister;

    private LayoutRegisterButtonBinding(@NonNull MaterialButton rootView,
        @NonNull MaterialButton btnRegister) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRegisterButtonBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a null root would be stored in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The button is the root itself, not a descendant found by id.
        MaterialButton btnRegister = (MaterialButton) rootView;

        return new LayoutRegisterButtonBinding((MaterialButton) rootView, btnRegister);
    }
}
