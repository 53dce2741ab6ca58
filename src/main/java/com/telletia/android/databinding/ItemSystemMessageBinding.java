/*
 * Declares the text view and root layout of a system message row, together with the bound item.
 * Subclasses store the item in setItem. getItem returns the last stored item, or null before any
 * is set.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.chat.view.SystemMessage;

public abstract class ItemSystemMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView systemMessage;
    @NonNull
    public final ConstraintLayout systemMessageItem;
    protected SystemMessage mItem;
    protected ItemSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView systemMessage, ConstraintLayout systemMessageItem
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.systemMessage = systemMessage;
        this.systemMessageItem = systemMessageItem;
    }

    /**
     * Implementations store the item here and schedule a rebind of the text.
     */
    public abstract void setItem(@Nullable SystemMessage item);

    @Nullable
    public SystemMessage getItem() {
      return mItem;
    }
}
