/*
 * A data-binding implementation that connects the vital-record layout to its view model. A
 * three-bit dirty mask records what changed: 0x1 for the removeButtonVisibility LiveData, 0x2 for
 * the view model itself and 0x4 for a full invalidate. setViewModel and LiveData changes set bits
 * and request a rebind. executeBindings takes and clears the mask under the lock, moves the
 * LiveData observer to the current view model's LiveData and sets btnRemove's visibility.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

/**
 * Binds the vital-record screen to VitalRecordViewModel. One LiveData drives the layout:
 * removeButtonVisibility shows or hides the remove button.
 */
public class ActivityVitalRecordBindingImpl extends ActivityVitalRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 hold the root and the remove
        // button, which the constructor reads from bindings[0] and bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rl_close, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.ll_select_date, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.segmented_group_timing, 8);
        sViewsWithIds.put(R.id.rb_weight_morning, 9);
        sViewsWithIds.put(R.id.rb_weight_night, 10);
        sViewsWithIds.put(R.id.et_weight, 11);
        sViewsWithIds.put(R.id.et_bfp, 12);
        sViewsWithIds.put(R.id.btn_vital_record, 13);
        sViewsWithIds.put(R.id.ad_view_container_parent, 14);
        sViewsWithIds.put(R.id.ad_view_container, 15);
        sViewsWithIds.put(R.id.go_to_support_plan_lp, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts all ones, so bindings are pending before the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityVitalRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVitalRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, here the single LiveData
        // at local id 0. The views follow in the base class's field order, each cast from its
        // slot.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.telletia.android.component.segmentedlayout.SegmentedGroup) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The remove button and the root carry layout tags only for mapping, so the tags are
        // cleared once the views are found.
        this.btnRemove.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 on its own already makes the next
                // executeBindings recompute everything under the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a generic caller of
        // setVariable can tell the value was ignored.
        boolean variableSet = true;
        if (com.telletia.android.domain.model.BR.viewModel == variableId) {
            // Passing any other type under BR.viewModel fails this cast with ClassCastException.
            setViewModel((com.telletia.android.anthropometric.vital.VitalRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telletia.android.anthropometric.vital.VitalRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the bit, so a pending LiveData change is kept alongside the new view model.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells listeners on this binding that viewModel changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(com.telletia.android.domain.model.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot that executeBindings registers through
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModelRemoveButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemoveButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRemoveButtonVisibility, int fieldId) {
        // fieldId 0 is BR._all, the id a LiveData change arrives with. Other ids do not mark
        // anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the mask under the lock, so changes that arrive during execution
            // set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRemoveButtonVisibility = null;
        java.lang.Boolean viewModelRemoveButtonVisibilityValue = null;
        int viewModelRemoveButtonVisibilityViewVISIBLEViewGONE = 0;
        com.telletia.android.anthropometric.vital.VitalRecordViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any recorded change recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // With a null view model the LiveData stays null, which unregisters the old
                    // observer below and yields GONE.
                    viewModelRemoveButtonVisibility = viewModel.getRemoveButtonVisibility();
                }
                // Moves the observer from the previous LiveData to the current one at slot 0, so
                // later changes mark bit 0x1.
                updateLiveDataRegistration(0, viewModelRemoveButtonVisibility);

                if (viewModelRemoveButtonVisibility != null) {
                    viewModelRemoveButtonVisibilityValue = viewModelRemoveButtonVisibility.getValue();
                }

                // safeUnbox treats a null value as false: true gives VISIBLE, and false or no
                // value gives GONE.
                viewModelRemoveButtonVisibilityViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemoveButtonVisibilityValue)) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnRemove.setVisibility(viewModelRemoveButtonVisibilityViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.removeButtonVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
