/*
 * Keeps the my-challenge screen's views in step with the view model. setVm and the LiveData change
 * callbacks set bits in mDirtyFlags and ask for a rebind; executeBindings later reads and clears
 * those bits to decide which views to update. Bit 0x1 marks an isLoading change, 0x2 an
 * onBoardingTeamId change, 0x4 a new vm and 0x8 a full invalidation. Each pass re-registers the
 * two LiveData observers in slots 0 and 1, and onFieldChange maps a change in either slot back to
 * its bit. The two outputs are the visibility of the create-team button and the visibility of the
 * onboarding section.
 */
package com.telletia.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.telletia.android.R;
import com.telletia.android.challenge.viewmodel.MyChallengeViewModel;

public class MyChallengeFragmentBindingImpl extends MyChallengeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.on_boarding_title, 3);
        sViewsWithIds.put(R.id.on_boarding_description, 4);
        sViewsWithIds.put(R.id.my_team, 5);
        sViewsWithIds.put(R.id.recommended_team, 6);
        sViewsWithIds.put(R.id.adViewContainer, 7);
        sViewsWithIds.put(R.id.adView, 8);
        sViewsWithIds.put(R.id.go_to_support_plan_lp, 9);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public MyChallengeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9; the highest index, 9, belongs to go_to_support_plan_lp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyChallengeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Indices 0, 1 and 2 are the ones absent from sViewsWithIds; their tags are cleared here
        // before the root tag is set.
        this.btnTeamCreate.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.onBoarding.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so both visibilities are applied even if setVm is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. Bit 0x8 alone matches both the 0xd and 0xe masks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the "vm" variable
        if (4 == variableId) {
            setVm((com.telletia.android.challenge.viewmodel.MyChallengeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telletia.android.challenge.viewmodel.MyChallengeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 4 that setVariable checks, so property-change listeners learn that vm
        // was replaced.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isLoading LiveData registered in executeBindings; slot 1 below is
                // the onBoardingTeamId LiveData.
                return onChangeVmIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmOnBoardingTeamId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        // Only fieldId 0 sets the flag and returns true, which lets a rebind follow; any other id
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnBoardingTeamId(androidx.lifecycle.MutableLiveData<java.lang.String> VmOnBoardingTeamId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyChallengeViewModel vm = mVm;
        LiveData<Boolean> vmIsLoading = null;
        LiveData<String> vmOnBoardingTeamId = null;
        int btnTeamCreateVisibility = 0;
        int onBoardingVisibility = 0;

        // 0xf is the union of all four bits; when none is set, neither branch runs and no setter
        // below is called.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers an isLoading change, a new vm or a full invalidation, but not a team-id
            // change on its own.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmIsLoading = vm.isLoading();
                }
                // Re-registers slot 0 on each such pass, so changes to whichever LiveData the
                // current vm returns come back through onFieldChange.
                updateLiveDataRegistration(0, vmIsLoading);
                // safeUnbox turns a null Boolean into false. With no vm, or no value posted yet,
                // isLoading is false and the button gets visibility 0 (visible).
                boolean isLoading = ViewDataBinding.safeUnbox(vmIsLoading != null ? vmIsLoading.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // hide the create button while loading
                btnTeamCreateVisibility = isLoading ? 8 : 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    vmOnBoardingTeamId = vm.getOnBoardingTeamId();
                }
                updateLiveDataRegistration(1, vmOnBoardingTeamId);
                // TextUtils.isEmpty treats null and an empty string alike. For example, with no vm
                // the value is null, so onBoardingVisibility becomes 8 (gone).
                boolean emptyVmOnBoardingTeamId = TextUtils.isEmpty(vmOnBoardingTeamId != null ? vmOnBoardingTeamId.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (emptyVmOnBoardingTeamId) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // hide the onboarding section when there is no team id
                onBoardingVisibility = emptyVmOnBoardingTeamId ? 8 : 0;
            }
        }

        // Each setter runs only when its own mask matched, so a team-id change on its own leaves
        // the button untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnTeamCreate.setVisibility(btnTeamCreateVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.onBoarding.setVisibility(onBoardingVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll, which runs after this
     * initializer, then replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
