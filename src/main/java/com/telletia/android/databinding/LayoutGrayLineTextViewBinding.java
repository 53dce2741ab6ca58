/*
 * Wraps a layout whose root is a single TextView with no children to look up, so bind only checks
 * for null and casts.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGrayLineTextViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutGrayLineTextViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGrayLineTextViewBinding bind(@NonNull View rootView) {
        // A cast of null would succeed, so this check is what stops a null root from being stored.
        // A non-TextView root still throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutGrayLineTextViewBinding((TextView) rootView);
    }
}
