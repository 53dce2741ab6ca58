/*
 * Holds the image view and root layout of a send-function row, together with the bound item. The
 * implementation sets the image from the item's icon and routes taps on the root to the item.
 * getItem returns the last item passed to setItem, or null.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.chat.view.SendFunction;

public abstract class ItemSendFunctionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView myImage;
    @NonNull
    public final ConstraintLayout talkFunctionItem;
    protected SendFunction mItem;
    protected ItemSendFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView myImage, ConstraintLayout talkFunctionItem
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myImage = myImage;
        this.talkFunctionItem = talkFunctionItem;
    }

    public abstract void setItem(@Nullable SendFunction item);

    @Nullable
    public SendFunction getItem() {
      return mItem;
    }
}
