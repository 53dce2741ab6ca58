/*
 * Binds a PhotoItem to a photo-picker cell. The cell shows the loaded image when the item's URI
 * path is non-empty, and a camera icon when the path is empty. A long of dirty bits is shared
 * under a lock between the setters and executeBindings. Bit 0x1 marks a new item and bit 0x2 marks
 * a full invalidate. The setters only set bits and request a rebind. Each executeBindings pass
 * then takes and clears the bits and updates only the views they cover. Clicks on either view go
 * through one callback that runs the item's onClick.
 */
package com.telletia.android.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.generated.callback.OnClickListener;
import com.telletia.android.photo.PhotoItem;
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemChallengePhotoPickerBindingImpl extends ItemChallengePhotoPickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The two click callbacks are created once in the constructor. Source id 2 belongs to the
     * camera icon and id 1 to the image.
     */
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;

    /**
     * mapBindings finds 3 views. Index 0 is the root ConstraintLayout, 1 is the image and 2 is the
     * camera icon; the private constructor casts them in that order.
     */
    public ItemChallengePhotoPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChallengePhotoPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags the layout used to locate these views, so they do not stay attached to
        // the views.
        this.image.setTag(null);
        this.photoViewCamera.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        // Sets bit 0x2 so that the first pass attaches the click listeners and applies the item
        // state, even while the item is still null.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 rather than OR-ing. Because 0x2 falls inside the 0x3
     * mask, a full pass still redraws the item views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set; executeBindings clears the bits.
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
     * Only variable id 1 is accepted. Any other id leaves the binding unchanged and returns false.
     * A value that is not a PhotoItem fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the item variable
        if (1 == variableId) {
            setItem((PhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 without touching the view directly, so several quick changes are merged into
     * one later executeBindings pass.
     */
    @Override
    public void setItem(@Nullable PhotoItem Item) {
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
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        PhotoItem item = mItem;
        // item.getUri()
        Uri itemUri = null;
        // item.getUri().getPath()
        String itemUriPath = null;
        int imageVisibility = 0;
        int photoViewCameraVisibility = 0;

        // Mask 0x3 means the item changed or the whole binding was invalidated. A null item or
        // null URI leaves the path null, and "".equals(null) is false. So a missing item shows the
        // image view and hides the camera icon.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemUri = item.getUri();
            }
            if (itemUri != null) {
                itemUriPath = itemUri.getPath();
            }
            // an empty path hides the image and shows the camera icon
            boolean itemUriPathEmpty = "".equals(itemUriPath);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemUriPathEmpty ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= !itemUriPathEmpty ? 0x20L : 0x10L;
            }
            // Example: path "" gives image GONE and camera VISIBLE, while path "/a.jpg" gives
            // image VISIBLE and camera GONE.
            imageVisibility = itemUriPathEmpty ? View.GONE : View.VISIBLE;
            photoViewCameraVisibility = !itemUriPathEmpty ? View.GONE : View.VISIBLE;
        }
        // Bit 0x2 is set only by invalidateAll, so the listeners are attached on full passes and
        // not on every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.image.setOnClickListener(mCallback20);
            this.photoViewCamera.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.image.setVisibility(imageVisibility);
            // The URI is passed even when it is null, so the adapter also runs for a cell that has
            // no item.
            ImageViewBindingAdapter.loadImageWithCache(this.image, itemUri);
            this.photoViewCamera.setVisibility(photoViewCameraVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both source ids share one branch, so tapping the image or the camera icon has the same
        // effect. An unknown id does nothing.
        switch(sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                // item
                PhotoItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                // A null item or a null onClick makes the click a no-op instead of throwing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // item.getOnClick()
                    Function0<Unit> itemOnClick = item.getOnClick();
                    // item.getOnClick() != null
                    boolean itemOnClickJavaLangObjectNull = false;



                    itemOnClickJavaLangObjectNull = (itemOnClick) != (null);
                    if (itemOnClickJavaLangObjectNull) {



                        itemOnClick.invoke();
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
