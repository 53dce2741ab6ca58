/*
 * Shows the team name held in the exit view model's LiveData and keeps it current. setVm stores
 * the model and requests a rebind. executeBindings registers the team-name LiveData in local field
 * slot 0 and writes its current value. When that LiveData changes, onFieldChange sets the dirty
 * bit so the next pass shows the new value. LiveData is observed only while a lifecycle owner is
 * set on the binding. Without one, the name updates only on setVm or invalidateAll.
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
 * Binds challenge_exit_fragment: every view is found by its id; any change rebinds all values.
 */
public class ChallengeExitFragmentBindingImpl extends ChallengeExitFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_exit, 1);
        sViewsWithIds.put(R.id.exit_description, 2);
        sViewsWithIds.put(R.id.team_name, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChallengeExitFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChallengeExitFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the team-name LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Variable id 4 is the only one routed to setVm. Other ids return false.
        if (4 == variableId) {
            setVm((com.telletia.android.challenge.viewmodel.ChallengeExitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telletia.android.challenge.viewmodel.ChallengeExitViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed LiveData change rebinds every value.
        synchronized(this) {
            // Returning true tells the base class a rebind is needed. With a single flag, the slot
            // that changed makes no difference.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telletia.android.challenge.viewmodel.ChallengeExitViewModel vm = mVm;
        if ((dirtyFlags & 0x1L) == 0) return;
        // Registering on every pass moves observation to the current view model's LiveData and
        // drops any earlier one. A null vm unregisters slot 0.
        updateLiveDataRegistration(0, vm != null ? vm.getTeamName() : null);
        // A null vm or a null LiveData clears the text. A LiveData holding no value yet also
        // leaves the name empty.
        this.teamName.setText(vm != null && vm.getTeamName() != null ? vm.getTeamName().getValue() : null);
    }

    /**
     * All bits set at construction mark the binding pending until the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
