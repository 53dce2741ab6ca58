/*
 * Concrete binding for the dialog_food_analysis_details layout. It maps the inflated views into
 * thirteen numbered slots, casts them into the parent's typed fields and keeps two nested bindings
 * for included layouts. It binds no variables or observable fields of its own, so its only
 * rebinding work is forwarding to the included day-and-timing binding. A single dirty-flag word,
 * guarded by synchronizing on this, records whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it together with the included binding's
 * state.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

public class DialogFoodAnalysisDetailsBindingImpl extends DialogFoodAnalysisDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The thirteen slots match the array size passed to mapBindings. Slot 1, the inner
        // LinearLayout, holds an include of layout_food_day_and_timing whose binding lands in slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_food_day_and_timing"},
            new int[] {3},
            new int[] {R.layout.layout_food_day_and_timing});
        // Views referenced only by id get the fixed slots 4 to 12. The constructor's casts depend
        // on these exact numbers, so both must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.toolbar_graph_title, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.iv_photo, 8);
        sViewsWithIds.put(R.id.et_title, 9);
        sViewsWithIds.put(R.id.editable_meal_menu, 10);
        sViewsWithIds.put(R.id.et_memo, 11);
        sViewsWithIds.put(R.id.btn_register, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.telletia.android.databinding.LayoutFoodIntakePercentageBinding mboundView11;
    @Nullable
    private final com.telletia.android.databinding.LayoutFoodDayAndTimingBinding mboundView12;

    public DialogFoodAnalysisDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 13-slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogFoodAnalysisDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (com.telletia.android.component.ActionEditText) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Resets the tags on the root and on slot 1 after mapBindings has used them to locate
        // those views.
        this.llWhole.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 may be empty, and in that case this nested binding stays null; when present, it
        // binds to the existing view and is not registered as contained.
        this.mboundView11 = (bindings[2]!= null) ? com.telletia.android.databinding.LayoutFoodIntakePercentageBinding.bind((android.view.View) bindings[2]) : null;
        // Must be assigned before the invalidateAll call below, which dereferences it; registering
        // it as contained ties its rebinding to this binding.
        this.mboundView12 = (com.telletia.android.databinding.LayoutFoodDayAndTimingBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding sets, and any nonzero value means a rebind
                // is pending.
                mDirtyFlags = 0x1L;
        }
        mboundView12.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since a local field count of 0 is passed to the parent, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work starts, so an invalidate that
            // arrives during the rebind sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate; only the included binding is refreshed.
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
