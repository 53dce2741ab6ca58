/*
 * Binds a send-function entry to its row: the item's icon resource goes into the image, and a tap
 * anywhere on the root layout runs the item's onClick function. Bits in mDirtyFlags decide what
 * executeBindings refreshes: 0x1 after setItem, 0x2 after invalidateAll. The click listener is
 * attached only on a 0x2 pass. The click callback reads mItem when tapped, so it follows the
 * latest item.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSendFunctionBindingImpl extends ItemSendFunctionBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; both are found by the tags that mapBindings reads, which
        // fills a two-slot array.
        sViewsWithIds = null;
    }
    /**
     * One listener for the row's lifetime, routing clicks to _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemSendFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemSendFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.myImage.setTag(null);
        this.talkFunctionItem.setTag(null);
        setRootTag(root);
        mCallback13 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists and replaces the all-ones initial flags with 0x2, so the
        // first pass both sets the icon and attaches the listener.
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
    public void setItem(@Nullable com.telletia.android.chat.view.SendFunction Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only bit 0x1 is set, so the listener is not reattached when the item changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the id of the item variable
        if (1 == variableId) {
            setItem((com.telletia.android.chat.view.SendFunction) variable);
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
            // Copying and zeroing the flags in one locked step keeps a concurrent setItem from
            // being lost; it queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telletia.android.chat.view.SendFunction item = mItem;
        boolean itemJavaLangObjectNull = false;
        int itemIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves itemIcon at 0, and that 0 is still passed to setImageResource
            // below.
            itemJavaLangObjectNull = (item) == (null);
            if (itemJavaLangObjectNull) {
            }
            else {

                // read item.icon
                itemIcon = item.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.myImage.setImageResource(itemIcon);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener goes on the root layout, not on the image, so the whole row responds to
            // taps.
            this.talkFunctionItem.setOnClickListener(mCallback13);
        }
    }

    /**
     * sourceId and the clicked view are ignored. Nothing runs when the item or its onClick is
     * null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item == null
        boolean itemJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNotNull_1 = false;
        // item.onClick != null
        boolean itemOnClickJavaLangObjectNotNull_2 = false;
        // item
        com.telletia.android.chat.view.SendFunction item = mItem;
        // item.onClick
        kotlin.jvm.functions.Function0<kotlin.Unit> itemOnClick = null;



        itemJavaLangObjectNull = (item) == (null);
        itemJavaLangObjectNotNull_1 = !itemJavaLangObjectNull;
        if (itemJavaLangObjectNotNull_1) {


            // read item.onClick
            itemOnClick = item.getOnClick();


            itemOnClickJavaLangObjectNotNull_2 = (itemOnClick) != (null);
            if (itemOnClickJavaLangObjectNotNull_2) {


                itemOnClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
