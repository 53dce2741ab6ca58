/*
 * Fills a list-item card from the team of a ChallengeJoinedItem: name, description, icon, unread
 * badge and an auto-left marker. When the item area is tapped, it runs the item's click function.
 * No observable is registered, so the views change only when setItem or invalidateAll sets a bit
 * and executeBindings runs. Bit 0x1 marks a new item and 0x2 a full refresh. Either bit makes
 * executeBindings reread the whole team, and only 0x2 attaches the click listener.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telletia.android.challenge.data.api.ChallengeTeam;
import com.telletia.android.challenge.view.ChallengeJoinedItem;

/**
 * Acts as the listener for the click callback created in the constructor, which calls
 * _internalCallbackOnClick with id 1.
 */
public class ChallengeJoinedItemBindingImpl extends ChallengeJoinedItemBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings returns the 7 views of the layout, indexed by binding position, for the private
     * constructor to unpack.
     */
    public ChallengeJoinedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChallengeJoinedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which handles no slots. bindings[0] is
        // the CardView root, and bindings[1] is the marker image kept as mboundView1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Each binding tag is needed only for mapping, so it is cleared once its view is held.
        this.challengeItem.setTag(null);
        this.challengeItemDetail.setTag(null);
        this.challengeItemHeader.setTag(null);
        this.challengeItemIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.unreadBadge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 is assigned, so the first pass can attach it to challengeItem
        // under bit 0x2.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 alone, which is enough because both the 0x3 read mask and the
     * listener mask test it.
     */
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

    /**
     * Variable id 1 is the item. Any other id is left untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of item
        if (1 == variableId) {
            setItem((com.telletia.android.challenge.view.ChallengeJoinedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Item properties are read only during the next pass and are not observed. A change made
     * inside the same item object is not shown until setItem or invalidateAll runs again.
     */
    @Override
    public void setItem(@Nullable com.telletia.android.challenge.view.ChallengeJoinedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable is registered, so nothing here can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags inside the lock, so bits set during the pass start a new one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamUnreadCountText = null;
        java.lang.String teamName = null;
        boolean teamUnreadCountGt0 = false;
        ChallengeTeam team = null;
        boolean teamAutoLeaved = false;
        java.lang.Integer teamUnreadCount = null;
        ChallengeJoinedItem item = mItem;
        int safeUnboxTeamAutoLeaved1 = 0;
        java.lang.Integer teamAutoLeaved1 = null;
        java.lang.String teamIconImageUrl = null;
        java.lang.String teamDescription = null;
        int safeUnboxTeamUnreadCount = 0;
        int teamUnreadCountGt0ViewVISIBLEViewGONE = 0;
        int teamAutoLeaved1ViewVISIBLEViewGONE = 0;

        // Bits 0x1 and 0x2 lead to the same work: every team property is read again. With a null
        // item or team, all strings and both Integers stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (item != null) {
                        // read item.team
                        team = item.getTeam();
                    }


                    if (team != null) {
                        // read item.team.iconImageUrl
                        teamIconImageUrl = team.getIconImageUrl();
                        // read item.team.autoLeaved
                        teamAutoLeaved1 = team.getAutoLeaved();
                        // read item.team.unreadCountText()
                        teamUnreadCountText = team.unreadCountText();
                        // read item.team.description
                        teamDescription = team.getDescription();
                        // read item.team.name
                        teamName = team.getName();
                        // read item.team.unreadCount
                        teamUnreadCount = team.getUnreadCount();
                    }


                    // read (item.team.autoLeaved == 1)
                    safeUnboxTeamAutoLeaved1 = androidx.databinding.ViewDataBinding.safeUnbox(teamAutoLeaved1);
                    // read (item.team.unreadCount > 0)
                    safeUnboxTeamUnreadCount = androidx.databinding.ViewDataBinding.safeUnbox(teamUnreadCount);


                    // read (item.team.autoLeaved == 1)
                    teamAutoLeaved = (safeUnboxTeamAutoLeaved1) == (1);
                    // read (item.team.unreadCount > 0)
                    teamUnreadCountGt0 = (safeUnboxTeamUnreadCount) > (0);
                // safeUnbox turns a null Integer into 0. For example, unreadCount 3 makes the
                // badge VISIBLE, while 0 or null makes it GONE. autoLeaved exactly 1 shows the
                // marker, while 0, 2 or null hides it. The inner tests always pass and only record
                // 0x20/0x10 and 0x8/0x4 on the local copy.
                if((dirtyFlags & 0x3L) != 0) {
                    if(teamAutoLeaved) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(teamUnreadCountGt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read (item.team.autoLeaved == 1) ? View.VISIBLE : View.GONE
                    teamAutoLeaved1ViewVISIBLEViewGONE = ((teamAutoLeaved) ? (View.VISIBLE) : (View.GONE));
                    // read (item.team.unreadCount > 0) ? View.VISIBLE : View.GONE
                    teamUnreadCountGt0ViewVISIBLEViewGONE = ((teamUnreadCountGt0) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.challengeItem.setOnClickListener(mCallback3);
        }
        // All six views are written together. With a null team the texts become null, and the
        // badge and marker are GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.challengeItemDetail, teamDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.challengeItemHeader, teamName);
            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImage(this.challengeItemIcon, teamIconImageUrl);
            this.mboundView1.setVisibility(teamAutoLeaved1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadBadge, teamUnreadCountText);
            this.unreadBadge.setVisibility(teamUnreadCountGt0ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull1 = false;
        // item.onclick
        kotlin.jvm.functions.Function0<kotlin.Unit> itemOnclick = null;
        // item
        com.telletia.android.challenge.view.ChallengeJoinedItem item = mItem;
        // item.onclick != null
        boolean itemOnclickJavaLangObjectNull1 = false;



        // Both the item and its onclick function must be non-null before invoke; if either is
        // missing, the tap does nothing. mItem was copied first, so the checks and the call see a
        // single object.
        itemJavaLangObjectNull1 = (item) != (null);
        if (itemJavaLangObjectNull1) {




                // Repeats the outer null check, so the read of onclick is always reached here.
                if (item != null) {
                    // read item.onclick
                    itemOnclick = item.getOnclick();
                }


                itemOnclickJavaLangObjectNull1 = (itemOnclick) != (null);
        }
        if (itemOnclickJavaLangObjectNull1) {



            // invoke Function0
            itemOnclick.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.team.unreadCount > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.team.unreadCount > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.team.autoLeaved == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.team.autoLeaved == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
