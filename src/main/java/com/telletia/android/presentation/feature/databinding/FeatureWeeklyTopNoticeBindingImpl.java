/*
 * Data-binding implementation for a layout with no variables; it passes the component and root
 * view straight to NoVariableBinding and adds nothing.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telletia.android.databinding.NoVariableBinding;

public class FeatureWeeklyTopNoticeBindingImpl extends NoVariableBinding {
    public FeatureWeeklyTopNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
