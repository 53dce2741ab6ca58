/*
 * Binds one stamp cell: the image view shows the item's URL and clicks on the container run the
 * item's onclick function. setItem marks bit 0x1 and requests a rebind. executeBindings reloads
 * the image whenever the item or the initial pass is dirty, but attaches the click listener only
 * on the initial pass. The listener reads mItem at click time, so a later setItem changes what a
 * click runs without re-attaching anything.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telletia.android.chat.view.StampItem;
import com.telletia.android.generated.callback.OnClickListener;

public class StampItemBindingImpl extends StampItemBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views reach the bindings array without an ID table.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public StampItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StampItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.iconItem.setTag(null);
        this.stampImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Runs after mCallback15 exists, so the first pass, driven by bit 0x2, attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers setOnClickListener; either 0x1 or 0x2 reloads the image.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the item variable's ID, also passed to notifyPropertyChanged; other IDs return
        // false.
        if (1 == variableId) {
            setItem((StampItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable StampItem Item) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telletia.android.chat.view.StampItem item = mItem;
        java.lang.String itemUrl = null;

        // With a null item, itemUrl stays null and loadImage is still called, with null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.url
                    itemUrl = item.getUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The same listener object serves every item, because it looks up mItem only when
            // clicked.
            this.iconItem.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for a new item and on the initial pass; for example, setItem(null) after a real
            // item calls loadImage with a null URL.
            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImage(this.stampImage, itemUrl);
        }
    }
    /**
     * sourceId is ignored because this binding creates only one callback, with ID 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.telletia.android.chat.view.StampItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.onclick
        kotlin.jvm.functions.Function0<kotlin.Unit> callbackOnclick = null;
        // item.onclick != null
        boolean callbackOnclickNull = false;

        itemJavaLangObjectNull = (item != null);
        // A click with no item, or with an item whose onclick is null, does nothing.
        if (itemJavaLangObjectNull) {
            callbackOnclick = item.getOnclick();

            callbackOnclickNull = (callbackOnclick) != (null);
            if (callbackOnclickNull) {


                callbackOnclick.invoke();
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
