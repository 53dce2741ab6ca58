/*
 * Fills ChallengeTerminateFragmentBinding from challenge_terminate_fragment. It keeps one observed
 * LiveData, which is the view model's description, and two click callbacks. Any setter or LiveData
 * change sets bit 0 of mDirtyFlags and asks for a rebind. executeBindings then clears the flags
 * under the lock and rewrites every value in one pass. Clicks pass through numbered
 * OnClickListener objects into _internalCallbackOnClick, which reads mViewModel at click time.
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
 * Binds challenge_terminate_fragment: every view is found by its id; any change rebinds all values.
 */
public class ChallengeTerminateFragmentBindingImpl extends ChallengeTerminateFragmentBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so these start at 1 and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_continue, 1);
        sViewsWithIds.put(R.id.btn_exit, 2);
        sViewsWithIds.put(R.id.terminate_description, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ChallengeTerminateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 is the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChallengeTerminateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0 is used for the description LiveData in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, so the runtime can later find the binding from
        // that view.
        setRootTag(root);
        // Each listener carries its source id. The click then reaches _internalCallbackOnClick
        // with 1 for Continue and 2 for Exit.
        mCallback1 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.telletia.android.generated.callback.OnClickListener(this, 2);
        // Forces a first full bind, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists in this binding, so setting exactly 0x1 marks everything as
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a bind is pending, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this binding accepts. It routes to setViewModel, and every
        // other id returns false so the caller knows the variable was not used here.
        if (3 == variableId) {
            setViewModel((com.telletia.android.challenge.viewmodel.ChallengeTerminateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telletia.android.challenge.viewmodel.ChallengeTerminateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view for rebinding before notifying. Passing null is allowed and leads
            // executeBindings to clear the text and stop observing the description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed LiveData change rebinds every value.
        synchronized(this) {
            // Returning true makes the base class schedule a rebind. No field id is checked, so
            // every change redraws all the views.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets them again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telletia.android.challenge.viewmodel.ChallengeTerminateViewModel viewModel = mViewModel;
        // When bit 0 is clear, nothing changed since the last pass, so the pass is skipped.
        if ((dirtyFlags & 0x1L) == 0) return;
        // Swaps the LiveData watched in slot 0 to the current view model's description. With a
        // null view model the old LiveData stops being observed.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.getDescription() : null);
        this.btnContinue.setOnClickListener(mCallback1);
        this.btnExit.setOnClickListener(mCallback2);
        // A null view model or a null description LiveData both give null text. Otherwise the
        // LiveData's current value is shown.
        this.terminateDescription.setText(viewModel != null && viewModel.getDescription() != null ? viewModel.getDescription().getValue() : null);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.telletia.android.challenge.viewmodel.ChallengeTerminateViewModel viewModel = mViewModel;
        // sourceId is the number given to each listener in the constructor. A click made while no
        // view model is set does nothing.
        switch (sourceId) {
            case 1: {
                if (viewModel != null) viewModel.onContinueClick();
                break;
            }
            case 2: {
                if (viewModel != null) viewModel.onExitClick();
                break;
            }
        }
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
