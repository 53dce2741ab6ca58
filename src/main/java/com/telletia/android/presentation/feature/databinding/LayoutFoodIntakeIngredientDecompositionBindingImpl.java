/*
 * Concrete binding for the ingredient-decomposition layout, which has no variables. mapBindings
 * collects the root and the four IDed views into numbered slots, and the private constructor
 * passes them to the base class in its field order. invalidateAll and executeBindings only set and
 * clear a single dirty flag, since there are no expressions to evaluate.
 */
package com.telletia.android.presentation.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telletia.android.presentation.feature.R;

public class LayoutFoodIntakeIngredientDecompositionBindingImpl extends LayoutFoodIntakeIngredientDecompositionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the or text, the toggle group, the change button and the decomposition
        // text. The super call reads them back by the same numbers; change, for example, comes
        // from bindings[3].
        sViewsWithIds.put(R.id.or, 1);
        sViewsWithIds.put(R.id.change_toggle_container, 2);
        sViewsWithIds.put(R.id.change, 3);
        sViewsWithIds.put(R.id.ingredient_decomposition, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutFoodIntakeIngredientDecompositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, plus the four IDed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFoodIntakeIngredientDecompositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (MaterialButtonToggleGroup) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // The root is kept as mboundView0, and its tag is cleared once mapping is done.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough, since the layout has nothing to bind; setting it
                // requests a rebind pass.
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
            // Only resets the flag; no view values change here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
