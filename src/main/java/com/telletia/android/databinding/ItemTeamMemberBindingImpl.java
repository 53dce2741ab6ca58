/*
 * Loads a team member's picture into userIcon. setItem stores a ChallengeMemberItem, sets bit 0x1
 * and requests a rebind. executeBindings then reads item.challengeMember.imageUrl and hands it to
 * ImageViewBindingAdapter.loadImageWithNoImagePeople. mDirtyFlags is the only shared state, and it
 * is touched only under the object's lock. The constructor's invalidateAll sets bit 0x2, so the
 * first pass runs even with no item.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTeamMemberBindingImpl extends ItemTeamMemberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTeamMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout, kept as mboundView0, and slot 1 is the
        // RoundedImageView passed up as userIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTeamMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with the single full-rebind
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telletia.android.challenge.view.ChallengeMemberItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the item variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the id of the item variable
        if (1 == variableId) {
            // Ids other than 1 return false, and a value of the wrong type for id 1 throws
            // ClassCastException.
            setItem((com.telletia.android.challenge.view.ChallengeMemberItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemChallengeMemberImageUrl = null;
        com.telletia.android.challenge.data.api.ChallengeMember itemChallengeMember = null;
        com.telletia.android.challenge.view.ChallengeMemberItem item = mItem;

        // The mask 0x3 covers both the item bit 0x1 and the full-rebind bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.challengeMember
                    itemChallengeMember = item.getChallengeMember();
                }


                // Either link being null leaves the URL null. For example, with an item set but
                // challengeMember null, null is passed to the loader.
                if (itemChallengeMember != null) {
                    // read item.challengeMember.imageUrl
                    itemChallengeMemberImageUrl = itemChallengeMember.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs on every pass with either bit set, even if the URL has not changed.
            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithNoImagePeople(this.userIcon, itemChallengeMemberImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
