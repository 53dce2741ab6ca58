/*
 * Binds a DateMessage to a row by writing its message text into the dateMessage view. There are no
 * click handlers. A setter or invalidateAll ORs dirty bits under a lock and requests a rebind.
 * executeBindings copies and clears the bits and sets the text when bit 0x1 (item) or 0x2 (full
 * invalidate) is present.
 */
package com.telletia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telletia.android.chat.view.DateMessage;

public class ItemDateMessageBindingImpl extends ItemDateMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemDateMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings returns 2 views: index 0 is the container and 1 is the text view.
     */
    private ItemDateMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.dateMessage.setTag(null);
        this.dateMessageItem.setTag(null);
        setRootTag(root);
        // The 0x2 pass applies the text right after construction, even while the item is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the item variable
        if (1 == variableId) {
            setItem((DateMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, fires property 1 and schedules a rebind. Calling it again before the rebind
     * runs only replaces mItem.
     */
    @Override
    public void setItem(@Nullable DateMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are read and zeroed in one synchronized block. Without that, a setItem arriving
     * mid-pass could be lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.getMessage()
        String itemMessage = null;
        // item
        DateMessage item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // A null item leaves itemMessage null, and that null is still passed to the text adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemMessage = item.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on both the item bit and the full-invalidate bit, because the mask 0x3 covers
            // both.
            TextViewBindingAdapter.setText(this.dateMessage, itemMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
