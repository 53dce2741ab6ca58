/*
 * Binds a stamp message from another user to its row. The stamp image comes from the item's URL,
 * the sender's name and icon come from its user, and the date is shown as text. A tap on the icon
 * runs the item's seeUserInfo function. setItem and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and pushes the
 * values into the views. The click callback reads mItem at tap time.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemStampMessageBindingImpl extends ItemStampMessageBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All five views carry tags, so none is looked up by id; mapBindings fills five slots,
        // with index 0 being the root.
        sViewsWithIds = null;
    }
    /**
     * Created once and attached only on a full rebind; it forwards clicks with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemStampMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemStampMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.messageItem.setTag(null);
        this.myMessageDate.setTag(null);
        this.name.setTag(null);
        this.stamp.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        mCallback6 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with 0x2 so that the first pass fills every view and
        // attaches the listener.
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
    public void setItem(@Nullable com.telletia.android.chat.view.StampMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes the texts and images but leaves the listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the id of the item variable
        if (1 == variableId) {
            setItem((com.telletia.android.chat.view.StampMessage) variable);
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
        // Zeroing under the lock lets a setItem that races with this pass set new bits and request
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        com.telletia.android.chat.view.StampMessage item = mItem;
        java.lang.String itemDate = null;
        com.telletia.android.challenge.data.api.ChallengeMember itemUser = null;
        java.lang.String itemUserName = null;
        java.lang.String itemUserImageUrl = null;

        // No visibility is changed in this binding; missing data simply reaches the views as null
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.user
                    itemUser = item.getUser();
                    // read item.date
                    itemDate = item.getDate();
                }


                // A user can be null on a non-null item; name and icon URL then stay null.
                if (itemUser != null) {
                    // read item.user.name
                    itemUserName = itemUser.getName();
                    // read item.user.imageUrl
                    itemUserImageUrl = itemUser.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myMessageDate, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUserName);
            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.stamp, itemImageUrl);
            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithNoImagePeople(this.userIcon, itemUserImageUrl);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the icon responds to taps, not the whole row.
            this.userIcon.setOnClickListener(mCallback6);
        }
    }

    /**
     * sourceId and the clicked view are ignored. Nothing happens when the item or its seeUserInfo
     * is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item == null
        boolean itemJavaLangObjectNull = false;
        // item
        com.telletia.android.chat.view.StampMessage item = mItem;
        // item.seeUserInfo
        kotlin.jvm.functions.Function0<kotlin.Unit> itemSeeUserInfo = null;
        // item.seeUserInfo != null
        boolean itemSeeUserInfoJavaLangObjectNotNull_2 = false;
        // item != null
        boolean itemJavaLangObjectNotNull_1 = false;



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
