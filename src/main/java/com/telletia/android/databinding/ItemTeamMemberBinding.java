/*
 * Base binding for a team member row: it exposes the userIcon view and keeps the current
 * ChallengeMemberItem, while subclasses implement setItem.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.challenge.view.ChallengeMemberItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemTeamMemberBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView userIcon;

    /**
     * Written by the subclass's setItem and returned by getItem; it may be null until an item is
     * set.
     */
    protected ChallengeMemberItem mItem;

    protected ItemTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userIcon = userIcon;
    }

    public abstract void setItem(@Nullable ChallengeMemberItem item);

    @Nullable
    public ChallengeMemberItem getItem() {
      return mItem;
    }
}
