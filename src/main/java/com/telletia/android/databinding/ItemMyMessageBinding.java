/*
 * Declares the view references and the item slot for a row that shows the user's own message:
 * text, an optional image, a date and their containers. The subclass assigns mItem in setItem and
 * schedules a rebind. getItem returns whatever was last assigned, or null before any item is set.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.chat.view.MyMessage;

public abstract class ItemMyMessageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView myImage;
    @NonNull
    public final TextView myMessage;
    @NonNull
    public final ConstraintLayout myMessageContainer;
    @NonNull
    public final TextView myMessageDate;
    @NonNull
    public final ConstraintLayout myMessageItem;
    protected MyMessage mItem;
    protected ItemMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView myImage, TextView myMessage, ConstraintLayout myMessageContainer
        , TextView myMessageDate, ConstraintLayout myMessageItem
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myImage = myImage;
        this.myMessage = myMessage;
        this.myMessageContainer = myMessageContainer;
        this.myMessageDate = myMessageDate;
        this.myMessageItem = myMessageItem;
    }

    /**
     * Implemented by ItemMyMessageBindingImpl, which stores the item and schedules a rebind of the
     * views.
     */
    public abstract void setItem(@Nullable MyMessage item);

    @Nullable
    public MyMessage getItem() {
      return mItem;
    }
}
