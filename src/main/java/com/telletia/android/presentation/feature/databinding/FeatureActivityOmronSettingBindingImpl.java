/*
 * Concrete binding for the settings layout. sViewsWithIds gives each of eleven child IDs a slot
 * from 1 to 11, and mapBindings fills a twelve-element array whose slot 0 is the ConstraintLayout
 * root. The private constructor passes the slots to the base in the base's parameter order, which
 * differs from slot order. With no variables or observable fields, binding work reduces to
 * clearing a dirty flag that invalidateAll sets.
 */
package com.telletia.android.presentation.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.presentation.feature.R;

public class FeatureActivityOmronSettingBindingImpl extends FeatureActivityOmronSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the private constructor. Renumbering
        // one without the other gives a field the wrong view, which fails with ClassCastException
        // or silently swaps two views of the same type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_toolbar, 1);
        sViewsWithIds.put(R.id.explain_how_to_connect, 2);
        sViewsWithIds.put(R.id.switch_omron, 3);
        sViewsWithIds.put(R.id.text1, 4);
        sViewsWithIds.put(R.id.text2, 5);
        sViewsWithIds.put(R.id.weight, 6);
        sViewsWithIds.put(R.id.fat, 7);
        sViewsWithIds.put(R.id.steps, 8);
        sViewsWithIds.put(R.id.blood_pressure, 9);
        sViewsWithIds.put(R.id.double_registation_notice, 10);
        sViewsWithIds.put(R.id.blood_pressure_free_notice, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeatureActivityOmronSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 is one root slot plus the eleven mapped IDs; a smaller count would leave
        // the array too short for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FeatureActivityOmronSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bloodPressure comes from slot 9 because R.id.blood_pressure was put at 9 above.
        // The toolbar slot holds the included layout's root and is wrapped with
        // LayoutToolBarBinding.bind, or passed as null when absent.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , bindings[1] != null ? LayoutToolBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.CheckBox) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            );
        // Slot 0 is the root. Its tag is cleared after mapping, and setRootTag then links the root
        // back to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
