/*
 * Fills ChallengeViewItemBinding from challenge_view_item. The whole row is bound to a single
 * ChallengeViewItem and nothing is observed, so the views change only when setItem or
 * invalidateAll sets bit 0 of mDirtyFlags. executeBindings then takes the flags under the lock and
 * redraws the icon, name and introduction from the item's challenge theme. A click anywhere on the
 * root goes through one numbered listener to the item's onclick function.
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
 * Binds challenge_view_item: every view is found by its id; any change rebinds all values.
 */
public class ChallengeViewItemBindingImpl extends ChallengeViewItemBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots start at 1 because slot 0 in the mapBindings result is the root layout.
        sViewsWithIds.put(R.id.theme_icon, 1);
        sViewsWithIds.put(R.id.theme_introduction, 2);
        sViewsWithIds.put(R.id.theme_name, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public ChallengeViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots is the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChallengeViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. This matches onFieldChange, which never asks for a
        // rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, and it is attached to the root view.
        mCallback1 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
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
        // Variable id 1 is the only one accepted. It maps to setItem, and any other id returns
        // false.
        if (1 == variableId) {
            setItem((com.telletia.android.challenge.view.ChallengeViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telletia.android.challenge.view.ChallengeViewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so a change reported to this binding never
        // triggers a redraw.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telletia.android.challenge.view.ChallengeViewItem item = mItem;
        // Nothing is dirty, so the views keep their current values.
        if ((dirtyFlags & 0x1L) == 0) return;
        // The listener is attached to the whole row, which makes every part of it clickable.
        this.mboundView0.setOnClickListener(mCallback1);
        // loadImageWithCache gets null when there is no item. With an item, the theme's image URL
        // is used.
        com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.themeIcon, item != null ? item.getChallengeTheme().getImageUrl() : null);
        this.themeName.setText(item != null ? item.getChallengeTheme().getName() : null);
        // Name and introduction both come from the same challenge theme, so with no item both
        // texts are cleared.
        this.themeIntroduction.setText(item != null ? item.getChallengeTheme().getIntroduction() : null);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.telletia.android.challenge.view.ChallengeViewItem item = mItem;
        switch (sourceId) {
            case 1: {
                // The item's function is read when the click happens, so a row that has been
                // rebound to a new item calls the new item's handler.
                if (item != null) item.getOnclick().invoke();
                break;
            }
        }
    }

    /**
     * All bits are set at the start, and invalidateAll in the constructor narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
