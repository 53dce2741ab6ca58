/*
 * Binds the user's own chat message to its row: the message text and date, and an image inside a
 * card that is shown only when the item carries a non-null, non-empty URL. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock, derives visibilities and pushes the values into the views. No click
 * handling is attached to this row.
 */
package com.telletia.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

public class ItemMyMessageBindingImpl extends ItemMyMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has no binding expression, so it is located by id and stored at index 5,
        // the last of the six binding slots.
        sViewsWithIds.put(R.id.my_message_container, 5);
    }
    /**
     * The card at index 2 is bound here but not exposed by the base class; it takes the same
     * visibility as the image.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;

    public ItemMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array that the private constructor unpacks by index, with
        // index 0 being the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        // Clearing the tags removes the markers used to locate these views during mapping.
        this.mboundView2.setTag(null);
        this.myImage.setTag(null);
        this.myMessage.setTag(null);
        this.myMessageDate.setTag(null);
        this.myMessageItem.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 so that the first pass binds every
        // view.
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
    public void setItem(@Nullable com.telletia.android.chat.view.MyMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks only the item as changed. This row has no listener, so bits 0x1 and 0x2 lead
            // to the same work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the id of the item variable
        if (1 == variableId) {
            setItem((com.telletia.android.chat.view.MyMessage) variable);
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
        // Copying and zeroing under the lock lets a concurrent setItem queue another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        int myMessageContainerVisibility = 0;
        int itemMessageEmptyGoneVi = 0;
        java.lang.String itemMessage = null;
        com.telletia.android.chat.view.MyMessage item = mItem;
        boolean javaLangStringEmpty = false;
        java.lang.String itemDate = null;
        boolean itemImageUrlNotNull = false;
        boolean itemImageUrlNotEmpty = false;
        boolean itemImageShown = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, so the text and date are cleared
                // and the image is hidden.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.message
                    itemMessage = item.getMessage();
                }


                // read item.imageUrl != null
                itemImageUrlNotNull = (itemImageUrl) != (null);
                // read item.message.empty
                javaLangStringEmpty = TextUtils.isEmpty(itemMessage);
            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x80 records on the local copy that the URL is non-null; the empty-string
                // check below runs only in that case.
                if(itemImageUrlNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.message.empty ? View.GONE : View.VISIBLE
                itemMessageEmptyGoneVi = ((javaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: an imageUrl of "" sets 0x80, the check gives false and the image is GONE. A
        // null URL skips this block and leaves itemImageUrlNotEmpty false, so the image is GONE as
        // well.
        if ((dirtyFlags & 0x80L) != 0) {

                // read item.imageUrl != ""
                itemImageUrlNotEmpty = !"".equals(itemImageUrl);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // the image is shown only for a URL that is neither null nor empty
                itemImageShown = itemImageUrlNotNull ? itemImageUrlNotEmpty : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemImageShown) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // The order is the reverse of the message rule: VISIBLE when the image is shown,
                // GONE otherwise.
                myMessageContainerVisibility = ((itemImageShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The card and the image share one visibility, so a message without an image hides
            // both. loadImageWithCache still receives the URL even when it is null or empty.
            this.mboundView2.setVisibility(myMessageContainerVisibility);
            this.myImage.setVisibility(myMessageContainerVisibility);
            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.myImage, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myMessage, itemMessage);
            // TextUtils.isEmpty treats null and "" alike, so an image-only message hides its text
            // view.
            this.myMessage.setVisibility(itemMessageEmptyGoneVi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myMessageDate, itemDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
