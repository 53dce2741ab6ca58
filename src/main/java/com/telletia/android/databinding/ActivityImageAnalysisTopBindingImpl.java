/*
 * Concrete binding for the image analysis top layout. The public constructor has mapBindings fill
 * an eleven-slot array using the id table below. The private constructor casts slots 2 to 10 into
 * the inherited fields, binds the optional progress-bar view in slot 1 and keeps the root
 * FrameLayout from slot 0. With no variables, executeBindings only clears the dirty flag that
 * invalidateAll sets before requesting a rebind.
 */
package com.telletia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;
import com.telletia.android.presentation.feature.databinding.LayoutProgressBarBinding;
import com.google.android.material.button.MaterialButton;

public class ActivityImageAnalysisTopBindingImpl extends ActivityImageAnalysisTopBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids start at slot 2 because slot 0 is the root and slot 1 the progress-bar view. Each number
    // must equal the index read in the private constructor.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.rl_close, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_details, 6);
    sViewsWithIds.put(R.id.ll_note, 7);
    sViewsWithIds.put(R.id.link_to_image_analysis_help_page, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
    sViewsWithIds.put(R.id.compose_view, 10);
  }

  // views
  @NonNull
  private final FrameLayout mboundView01;

  /**
   * Null when slot 1 holds no view, since the constructor binds it only when one is present.
   */
  @Nullable
  private final LayoutProgressBarBinding mboundView0;

  /**
   * Every bit is set at start, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityImageAnalysisTopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ActivityImageAnalysisTopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[10], (ImageView) bindings[4],
        (MaterialButton) bindings[8], (LinearLayout) bindings[7], (RecyclerView) bindings[9],
        (RelativeLayout) bindings[3], (Toolbar) bindings[2], (TextView) bindings[6],
        (TextView) bindings[5]);
    this.mboundView0 = bindings[1] != null ? LayoutProgressBarBinding.bind((View) bindings[1]) : null;
    this.mboundView01 = (FrameLayout) bindings[0];
    // Clears the plain tag on the root; setRootTag then records this binding on the root view.
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
