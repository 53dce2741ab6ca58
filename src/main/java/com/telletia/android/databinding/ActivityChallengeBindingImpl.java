/*
 * Concrete binding for the challenge layout. The public constructor collects four views from the
 * inflated root by slot number and passes them to the private constructor. That constructor fills
 * the inherited fields and binds the optional progress-bar layout. The layout declares no
 * variables, so the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * just clears that flag.
 */
package com.telletia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.presentation.feature.databinding.LayoutProgressBarBinding;

public class ActivityChallengeBindingImpl extends ActivityChallengeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps view ids to slot numbers in the array built by mapBindings. Slot 0 is the root and slot
    // 1 the progress-bar view, so these ids start at 2, and each number must match the index read
    // in the private constructor.
    sViewsWithIds.put(R.id.challenge_toolbar, 2);
    sViewsWithIds.put(R.id.challenge_container, 3);
  }

  // views
  @Nullable
  private final LayoutProgressBarBinding mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityChallengeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Reset the dirty flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ActivityChallengeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[3], (Toolbar) bindings[2],
        (ConstraintLayout) bindings[0]);
    // Clears the plain tag on the root; setRootTag then records this binding on the root view.
    this.container.setTag(null);
    // Slot 1 may be empty, in which case no progress-bar binding is created and mboundView0 stays
    // null.
    this.mboundView0 = bindings[1] != null ? LayoutProgressBarBinding.bind((View) bindings[1]) : null;
    setRootTag(root);
    invalidateAll();
  }
}
