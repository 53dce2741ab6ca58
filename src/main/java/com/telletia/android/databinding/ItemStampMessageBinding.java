/*
 * Declares the views and the item slot for a row showing a stamp sent by another user: sender name
 * and round icon, the stamp image and a date, all inside the root messageItem. The implementation
 * fills these from a StampMessage and routes taps on the icon to it. getItem returns the last item
 * given to setItem, or null before any is set.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.chat.view.StampMessage;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemStampMessageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout messageItem;
    @NonNull
    public final TextView myMessageDate;
    @NonNull
    public final TextView name;
    @NonNull
    public final AppCompatImageView stamp;
    @NonNull
    public final RoundedImageView userIcon;
    protected StampMessage mItem;
    protected ItemStampMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout messageItem, TextView myMessageDate, TextView name, AppCompatImageView stamp
        , RoundedImageView userIcon
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageItem = messageItem;
        this.myMessageDate = myMessageDate;
        this.name = name;
        this.stamp = stamp;
        this.userIcon = userIcon;
    }

    /**
     * Implemented to store the item and request a rebind of the views.
     */
    public abstract void setItem(@Nullable StampMessage item);

    @Nullable
    public StampMessage getItem() {
      return mItem;
    }
}
