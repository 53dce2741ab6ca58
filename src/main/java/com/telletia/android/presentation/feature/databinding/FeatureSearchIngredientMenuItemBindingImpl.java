/*
 * Implements the search-ingredient menu item binding with no variables and no expressions. The
 * static table maps four view IDs to slots 1 to 4. The public constructor fills a five-slot array
 * from the view tree and passes the slots to the base class. mDirtyFlags, guarded by this, tracks
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.telletia.android.presentation.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.presentation.feature.R;

public class FeatureSearchIngredientMenuItemBindingImpl extends FeatureSearchIngredientMenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the indexes read in the private constructor. For example,
        // remove_icon goes into slot 2, which becomes the removeIcon argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_divider, 1);
        sViewsWithIds.put(R.id.remove_icon, 2);
        sViewsWithIds.put(R.id.menu_name, 3);
        sViewsWithIds.put(R.id.value_text, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FeatureSearchIngredientMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is read as the LinearLayout root, and indexes 1 to 4 come from
        // sViewsWithIds. sIncludes is null because the layout includes nothing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureSearchIngredientMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. menuName comes from slot 3 and
        // removeIcon from slot 2, so changing one side without the other swaps the views. A field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in use. Setting it under the lock makes hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The initializer sets mDirtyFlags to all ones, and the constructor's invalidateAll then
        // sets it to 1. Either value counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout. Every variableId returns true and the value is not
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, there are no observed fields whose changes could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated. Resetting the flags under the same lock as invalidateAll ends the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
