/*
 * Concrete binding for the profile layout. It maps the inflated view tree into an indexed array
 * and hands the id-carrying views to ActivityProfileBinding. It also keeps private references to
 * the tagged container views and to the bindings of included layouts. This binding handles no
 * variables or expressions, so its dirty flag only records whether a rebind has been requested
 * since construction or the last invalidateAll, and executing bindings just clears that flag.
 */
package com.telletia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes are listed here; the included layouts are instead bound in the constructor
        // from their own array slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.toolbar_title, 16);
        sViewsWithIds.put(R.id.scrollview, 17);
        sViewsWithIds.put(R.id.iv_account_picture, 18);
        sViewsWithIds.put(R.id.tv_account_picture, 19);
        sViewsWithIds.put(R.id.et_name, 20);
        sViewsWithIds.put(R.id.toggle_sex, 21);
        sViewsWithIds.put(R.id.rb_man, 22);
        sViewsWithIds.put(R.id.rb_woman, 23);
        sViewsWithIds.put(R.id.et_height, 24);
        sViewsWithIds.put(R.id.et_weight, 25);
        sViewsWithIds.put(R.id.et_bfp, 26);
        sViewsWithIds.put(R.id.ll_food_intake, 27);
        sViewsWithIds.put(R.id.txt_morning, 28);
        sViewsWithIds.put(R.id.txt_noon, 29);
        sViewsWithIds.put(R.id.txt_evening, 30);
        sViewsWithIds.put(R.id.txt_meal, 31);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.telletia.android.presentation.feature.databinding.LayoutProgressBarBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.telletia.android.databinding.LayoutRegisterButtonBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.telletia.android.databinding.LayoutGrayLineTextViewBinding mboundView21;
    @Nullable
    private final com.telletia.android.databinding.LayoutGrayLineTextViewBinding mboundView22;
    @Nullable
    private final com.telletia.android.databinding.LayoutGrayLineTextViewBinding mboundView23;
    @Nullable
    private final com.telletia.android.databinding.LayoutPrefecturesBinding mboundView24;
    @Nullable
    private final com.telletia.android.databinding.LayoutGrayLineTextViewBinding mboundView25;
    @Nullable
    private final com.telletia.android.databinding.LayoutGrayLineTextViewBinding mboundView26;
    @Nullable
    private final com.telletia.android.databinding.LayoutGrayLineTextViewBinding mboundView27;
    @Nullable
    private final com.telletia.android.databinding.LayoutGrayLineTextViewBinding mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.telletia.android.databinding.ItemLayoutBirthBinding mboundView31;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * the single bit 0x1; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length, giving one slot for each index 0 through 31 used by
        // sViewsWithIds and the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the id views in the order the base constructor
        // declares; for example, et_bfp maps to 26 in sViewsWithIds, so bindings[26] is cast to
        // EditText and becomes etBfp.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.ScrollView) bindings[17]
            , (com.telletia.android.component.segmentedlayout.SegmentedGroup) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag this view carried for locating it during mapping, leaving the view's tag
        // empty once binding is set up.
        this.mboundView0.setTag(null);
        // Each included layout is bound only when its slot is non-null and is otherwise left null,
        // which is why these fields are @Nullable and callers must check them.
        this.mboundView01 = (bindings[14] != null) ? com.telletia.android.presentation.feature.databinding.LayoutProgressBarBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (bindings[13] != null) ? com.telletia.android.databinding.LayoutRegisterButtonBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (bindings[4] != null) ? com.telletia.android.databinding.LayoutGrayLineTextViewBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView22 = (bindings[5] != null) ? com.telletia.android.databinding.LayoutGrayLineTextViewBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView23 = (bindings[7] != null) ? com.telletia.android.databinding.LayoutGrayLineTextViewBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView24 = (bindings[8] != null) ? com.telletia.android.databinding.LayoutPrefecturesBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView25 = (bindings[9] != null) ? com.telletia.android.databinding.LayoutGrayLineTextViewBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView26 = (bindings[10] != null) ? com.telletia.android.databinding.LayoutGrayLineTextViewBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView27 = (bindings[11] != null) ? com.telletia.android.databinding.LayoutGrayLineTextViewBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView28 = (bindings[12] != null) ? com.telletia.android.databinding.LayoutGrayLineTextViewBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (bindings[6] != null) ? com.telletia.android.databinding.ItemLayoutBirthBinding.bind((android.view.View) bindings[6]) : null;
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // invalidate target dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock so hasPendingBindings and executeBindings on other
        // threads see a consistent value; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings runs, because the constructor's
            // invalidateAll leaves the flag at 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled here, so every call returns false, telling the caller the
        // variable does not belong to this layout.
        boolean touched = false;
        return touched;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change is never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so executing bindings only marks the binding clean;
        // after this hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
