/*
 * Shows a SystemMessage's message text in a chat row. setItem, or setVariable with id 1, stores
 * the item, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later copies
 * item.message into the systemMessage view. mDirtyFlags is shared between setters and the binding
 * pass, and every access to it holds the object's lock. The constructor calls invalidateAll, which
 * sets bit 0x2, so the first pass writes the text even before any item is set.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSystemMessageBindingImpl extends ItemSystemMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSystemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: slot 0 holds the root ConstraintLayout and slot 1
        // the TextView, as the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.systemMessage.setTag(null);
        this.systemMessageItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind, and executeBindings tests the mask 0x3, so this bit
                // alone is enough to rewrite the text.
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
        // 1 is the id of the item variable
        if (1 == variableId) {
            // Any other id returns false. A value that is not a SystemMessage throws
            // ClassCastException at this cast.
            setItem((com.telletia.android.chat.view.SystemMessage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telletia.android.chat.view.SystemMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so an item set before the first pass does not cancel
            // the full rebind.
            mDirtyFlags |= 0x1L;
        }
        // property id of the item variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing inside the item is observed, and only setItem
        // triggers a new pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setItem from another thread
            // during the pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telletia.android.chat.view.SystemMessage item = mItem;
        java.lang.String itemMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, itemMessage stays null and null is passed to setText.
                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemMessage, itemMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
