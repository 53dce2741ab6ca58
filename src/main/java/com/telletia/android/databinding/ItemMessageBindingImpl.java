/*
 * Binds an incoming chat message to its row: the sender's name and round icon, the message text,
 * an optional attached image and a date, with taps on the sender icon passed to the item. setItem
 * and invalidateAll set bits in mDirtyFlags and ask the data binding library for a rebind.
 * executeBindings then takes and clears those bits under the object lock and pushes the item's
 * values into the views. The click callback reads mItem at tap time, so it acts on the item bound
 * most recently.
 */
package com.telletia.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

public class ItemMessageBindingImpl extends ItemMessageBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has no binding expression, so it is found by its id rather than a tag and
        // stored at index 6, the last slot of the seven-entry bindings array.
        sViewsWithIds.put(R.id.message_container, 6);
    }
    /**
     * One listener for the row's lifetime; it routes clicks to _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a seven-slot array, indexes 0 to 6, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, passed as messageItem. The local field count of 0 means no
        // observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers used to find these views during mapping;
        // setRootTag then gives the root this binding's own tag.
        this.image.setTag(null);
        this.messageItem.setTag(null);
        this.myMessageDate.setTag(null);
        this.name.setTag(null);
        this.userIcon.setTag(null);
        this.yourMessage.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first binding pass, which runs with bit 0x2,
        // can attach it to userIcon.
        mCallback8 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        // Field initializers have already run here, so this replaces the all-ones initial value
        // with 0x2, the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, including the click listener. It overwrites any
                // pending bits instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setItem or invalidateAll until executeBindings copies and zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telletia.android.chat.view.Message Item) {
        // The field is written before the flag so the next pass reads the new item. Bit 0x1 marks
        // only the item as changed, which does not reattach the click listener.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the id of the item variable
        if (1 == variableId) {
            setItem((com.telletia.android.chat.view.Message) variable);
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
        // Taking and zeroing the flags in one locked step means a setItem that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemImageVisibility = 0;
        int itemYourMessageVisibility = 0;
        java.lang.String itemImageUrl = null;
        java.lang.String itemMessage = null;
        java.lang.String itemUserIcon = null;
        java.lang.String itemDate = null;
        com.telletia.android.challenge.data.api.ChallengeMember itemUser = null;
        boolean javaLangStringEmpty = false;
        java.lang.String itemUserName = null;
        boolean ItemImageEmptyJavaLangStringEmpty = false;
        com.telletia.android.chat.view.Message item = mItem;

        // Mask 0x3 is true for either an item change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read is skipped, so all strings and the user stay null.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.user
                    itemUser = item.getUser();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.message
                    itemMessage = item.getMessage();
                }


                // read item.imageUrl == ""
                ItemImageEmptyJavaLangStringEmpty = "".equals(itemImageUrl);
                // read item.message.empty
                javaLangStringEmpty = TextUtils.isEmpty(itemMessage);
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemImageEmptyJavaLangStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.imageUrl == "" ? View.GONE : View.VISIBLE
                itemImageVisibility = ((ItemImageEmptyJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.message.empty ? View.GONE : View.VISIBLE
                itemYourMessageVisibility = ((javaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The user may be null even when the item is not; name and icon URL then stay null and
            // reach the views as null.
            if (itemUser != null) {
                // read item.user.name
                itemUserName = itemUser.getName();
                // read item.user.imageUrl
                itemUserIcon = itemUser.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is GONE only when imageUrl is exactly the empty string. A null URL, as
            // with a null item, fails the equals check and leaves the image VISIBLE. The message
            // view uses TextUtils.isEmpty, which is true for both null and "", so a null message
            // is hidden too.
            this.image.setVisibility(itemImageVisibility);
            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.image, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myMessageDate, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUserName);
            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithNoImagePeople(this.userIcon, itemUserIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yourMessage, itemMessage);
            this.yourMessage.setVisibility(itemYourMessageVisibility);
        }
        // Only a full rebind attaches the listener. It is set after construction and again after
        // any later invalidateAll, not on each item change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.userIcon.setOnClickListener(mCallback8);
        }
    }

    /**
     * sourceId and the clicked view are ignored because this binding registers a single callback.
     * Nothing happens when the item or its seeUserInfo function is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item == null
        boolean itemJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNotNull_1 = false;
        // item.seeUserInfo != null
        boolean itemSeeUserInfoJavaLangObjectNotNull_2 = false;
        // item
        com.telletia.android.chat.view.Message item = mItem;
        // item.seeUserInfo
        kotlin.jvm.functions.Function0<kotlin.Unit> itemSeeUserInfo = null;



        // Uses mItem as it is at click time, not the value read during the last binding pass.
        itemJavaLangObjectNull = (item) == (null);
        itemJavaLangObjectNotNull_1 = !itemJavaLangObjectNull;
        if (itemJavaLangObjectNotNull_1) {


            // read item.seeUserInfo
            itemSeeUserInfo = item.getSeeUserInfo();


            itemSeeUserInfoJavaLangObjectNotNull_2 = (itemSeeUserInfo) != (null);
            if (itemSeeUserInfoJavaLangObjectNotNull_2) {


                itemSeeUserInfo.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
