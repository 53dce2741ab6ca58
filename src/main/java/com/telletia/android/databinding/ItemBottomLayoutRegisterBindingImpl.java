/*
 * Passes the data-binding component and inflated root straight to NoVariableBinding, adding no
 * views, variables or bindings of its own.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemBottomLayoutRegisterBindingImpl extends NoVariableBinding {
    public ItemBottomLayoutRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
