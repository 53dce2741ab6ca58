/*
 * Binds a ChatFunction to one cell: its icon resource goes to the image and its name to a text
 * view. A tap on the container runs the item's onClick. Dirty bits follow the file's flag mapping:
 * 0x1 marks a new item and 0x2 marks a full invalidate. The setters OR in bits under a lock and
 * request a rebind. executeBindings then takes and clears the bits and applies only what they
 * cover.
 */
package com.telletia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telletia.android.chat.view.ChatFunction;
import com.telletia.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemChatFunctionBindingImpl extends ItemChatFunctionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView2;
    /**
     * The single click callback uses source id 1. _internalCallbackOnClick ignores the id, because
     * only one view is clickable.
     */
    @Nullable
    private final View.OnClickListener mCallback23;

    public ItemChatFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array holds 3 views: index 0 is the container, 1 is the icon and 2 is the
     * label. The label has no public field, so it is kept here as mboundView2.
     */
    private ItemChatFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.chatFunctionImage.setTag(null);
        this.chatFunctionItem.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        // Bit 0x2 makes the first pass attach the container's click listener and set the icon and
        // text from the still-null item.
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x2. Since 0x2 is inside the 0x3 mask, the icon and text
     * are redrawn as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit from a setter or invalidateAll has not yet been applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 1 and casts it to ChatFunction. A wrong type throws ClassCastException, and
     * any other id returns false with no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the item variable
        if (1 == variableId) {
            setItem((ChatFunction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies observers of property 1. The views are updated later, in
     * executeBindings.
     */
    @Override
    public void setItem(@Nullable ChatFunction Item) {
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
     * Takes and clears the dirty bits under the lock, so a concurrent setItem is kept for the next
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        ChatFunction item = mItem;
        // item.getName()
        String itemName = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getIconDrawableId()
        int itemIconDrawableId = 0;

        // With a null item, the name stays null and the icon id stays 0, and both are still
        // written to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // read item.getName()
                    itemName = item.getName();
                    // read item.getIconDrawableId()
                    itemIconDrawableId = item.getIconDrawableId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.chatFunctionImage.setImageResource(itemIconDrawableId);
            // The name goes through TextViewBindingAdapter.setText, not directly through
            // TextView.setText.
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
        // The listener is set only on full invalidation passes, not each time the item changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.chatFunctionItem.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        ChatFunction item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getOnClick()
        Function0<Unit> itemOnClick = null;
        // item.getOnClick() != null
        boolean itemOnClickJavaLangObjectNull = false;



        // Skips the click when the item or its onClick is null, so a tap before setItem does
        // nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemOnClick = item.getOnClick();

            itemOnClickJavaLangObjectNull = (itemOnClick) != (null);
            if (itemOnClickJavaLangObjectNull) {




                itemOnClick.invoke();
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
