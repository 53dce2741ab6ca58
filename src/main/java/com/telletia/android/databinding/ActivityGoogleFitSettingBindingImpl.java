/*
 * Concrete binding for the Google Fit settings layout. The public constructor asks mapBindings for
 * an eleven-slot array keyed by the id table below. The private constructor casts each slot into
 * the inherited fields, wraps slot 1 as a toolbar binding and keeps the root. No variables are
 * declared, so the dirty flag only records whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.telletia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.presentation.feature.databinding.LayoutToolBarBinding;

public class ActivityGoogleFitSettingBindingImpl extends ActivityGoogleFitSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers must match the indices cast in the private constructor. Slot 0 is the
    // root, so the ten ids use slots 1 through 10.
    sViewsWithIds.put(R.id.google_fit_setting_toolbar, 1);
    sViewsWithIds.put(R.id.switch_google_fit, 2);
    sViewsWithIds.put(R.id.text1, 3);
    sViewsWithIds.put(R.id.text2, 4);
    sViewsWithIds.put(R.id.weight, 5);
    sViewsWithIds.put(R.id.fat, 6);
    sViewsWithIds.put(R.id.steps, 7);
    sViewsWithIds.put(R.id.double_registation_notice, 8);
    sViewsWithIds.put(R.id.when_cannot_connect_google_fit, 9);
    sViewsWithIds.put(R.id.compose_view, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1L sets all bits, so a freshly built binding reports pending work until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityGoogleFitSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returning false tells the caller that the variable id was not accepted.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  private ActivityGoogleFitSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[10], (AppCompatTextView) bindings[8],
        (CheckBox) bindings[6],
        bindings[1] != null ? LayoutToolBarBinding.bind((View) bindings[1]) : null,
        (CheckBox) bindings[7], (SwitchCompat) bindings[2], (AppCompatTextView) bindings[3],
        (TextView) bindings[4], (CheckBox) bindings[5], (TextView) bindings[9]);
    // Slot 0 is the root ConstraintLayout, which has no public field, so it is kept here.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
