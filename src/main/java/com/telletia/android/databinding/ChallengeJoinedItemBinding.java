/*
 * Holds references to the views of a challenge list-item layout and the item bound to them. The
 * views are a container, header and detail texts, a rounded icon and an unread badge. A subclass
 * passes the mapped views to the constructor and implements setItem to store the item and schedule
 * a rebind.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.challenge.view.ChallengeJoinedItem;

public abstract class ChallengeJoinedItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout challengeItem;
    @NonNull
    public final android.widget.TextView challengeItemDetail;
    @NonNull
    public final android.widget.TextView challengeItemHeader;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView challengeItemIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unreadBadge;
    /**
     * Written by the subclass in setItem and returned as is by getItem, so it may be null.
     */
    protected ChallengeJoinedItem mItem;
    protected ChallengeJoinedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout challengeItem
        , android.widget.TextView challengeItemDetail
        , android.widget.TextView challengeItemHeader
        , com.makeramen.roundedimageview.RoundedImageView challengeItemIcon
        , androidx.appcompat.widget.AppCompatTextView unreadBadge
    ) {
        // _localFieldCount is the number of observable slots the subclass uses; it is passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeItem = challengeItem;
        this.challengeItemDetail = challengeItemDetail;
        this.challengeItemHeader = challengeItemHeader;
        this.challengeItemIcon = challengeItemIcon;
        this.unreadBadge = unreadBadge;
    }
    public abstract void setItem(@Nullable com.telletia.android.challenge.view.ChallengeJoinedItem Item);

    @Nullable
    public com.telletia.android.challenge.view.ChallengeJoinedItem getItem() {
      return mItem;
    }
}
