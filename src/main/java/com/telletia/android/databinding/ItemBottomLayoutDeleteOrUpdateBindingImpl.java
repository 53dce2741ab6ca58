/*
 * Forwards the data-binding component and inflated root to NoVariableBinding, which tags the root
 * and makes every variable and rebind call do nothing.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemBottomLayoutDeleteOrUpdateBindingImpl extends NoVariableBinding {
    public ItemBottomLayoutDeleteOrUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
