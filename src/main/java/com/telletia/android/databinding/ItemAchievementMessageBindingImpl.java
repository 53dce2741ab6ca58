/*
 * Fills ItemAchievementMessageBinding from item_achievement_message. Nothing is observed and there
 * are no click handlers, so the views change only after setItem or invalidateAll sets bit 0 of
 * mDirtyFlags. executeBindings then takes the flags under the lock and redraws from the item's
 * fields, which are the user image URL, the message and the image URL.
 */
package com.telletia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

/**
 * Binds item_achievement_message: every view is found by its id; any change rebinds all values.
 */
public class ItemAchievementMessageBindingImpl extends ItemAchievementMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots start at 1 because slot 0 of the mapBindings result is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.achievement_image, 1);
        sViewsWithIds.put(R.id.achievement_message, 2);
        sViewsWithIds.put(R.id.achievement_user_icon, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAchievementMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots is the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAchievementMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The item's values are read only when a rebind runs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which clears the views while no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted, and it maps to setItem.
        if (1 == variableId) {
            setItem((com.telletia.android.chat.view.AchievementMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telletia.android.chat.view.AchievementMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observing, so a change reported here never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telletia.android.chat.view.AchievementMessage item = mItem;
        // With bit 0 clear, nothing was changed, and the views keep their values.
        if ((dirtyFlags & 0x1L) == 0) return;
        // Both images go through loadImageWithCache. A null item passes null for both, and the
        // message text is cleared.
        com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.achievementUserIcon, item != null ? item.getUserImageUrl() : null);
        this.achievementMessage.setText(item != null ? item.getMessage() : null);
        com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.achievementImage, item != null ? item.getImageUrl() : null);
    }

    /**
     * All bits are set at the start, and invalidateAll in the constructor narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
