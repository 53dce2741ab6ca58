/*
 * Gives variable-free layouts a ViewDataBinding whose binding calls do nothing. It registers zero
 * observed fields, stores itself as the root's tag, and never reports pending work.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout with no variables and no views of its own, which the data-binding mappers
 * create from the layout's tag (item_bottom_layout_*, feature_weekly_top_notice).
 */
public abstract class NoVariableBinding extends ViewDataBinding {
    protected NoVariableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable counts as accepted even though none is stored, so setting any id never
        // signals an unknown variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
