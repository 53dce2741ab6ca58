/*
 * Binds the message-list screen's views without any data. No variable is accepted, and a binding
 * pass does nothing but clear the dirty flags. Construction still maps the views, tags the root
 * and requests one pass, so the binding behaves like the others toward the framework.
 */
package com.telletia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

/**
 * Binds challenge_achievement_message_fragment: every view is found by its id; any change rebinds all values.
 */
public class ChallengeAchievementMessageFragmentBindingImpl extends ChallengeAchievementMessageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The message list takes slot 1 and the root takes slot 0, matching the size of 2 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.challenge_achievement_messages, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChallengeAchievementMessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChallengeAchievementMessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it. setRootTag then links the
        // view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every variable id is rejected because the layout declares none.
        variableSet = false;
        return variableSet;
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
            // The copy-and-reset under the lock is all a pass does here. It turns
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) == 0) return;
        
    }

    /**
     * Starts with every bit set, so the binding is pending before its first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
