/*
 * Declares typed references for the Google Fit settings layout: three check boxes, a switch,
 * several text views, a Compose host and an embedded toolbar binding. The protected constructor
 * passes the binding component, root and local field count to ViewDataBinding and then stores each
 * view. The static inflate methods build an instance from the activity_google_fit_setting layout.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.presentation.feature.databinding.LayoutToolBarBinding;

public abstract class ActivityGoogleFitSettingBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatTextView doubleRegistationNotice;

  @NonNull
  public final CheckBox fat;

  /**
   * Wraps the included toolbar layout as its own binding object rather than as a plain view.
   */
  @NonNull
  public final LayoutToolBarBinding googleFitSettingToolbar;

  @NonNull
  public final CheckBox steps;

  @NonNull
  public final SwitchCompat switchGoogleFit;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final CheckBox weight;

  @NonNull
  public final TextView whenCannotConnectGoogleFit;

  protected ActivityGoogleFitSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, AppCompatTextView doubleRegistationNotice,
      CheckBox fat, LayoutToolBarBinding googleFitSettingToolbar, CheckBox steps,
      SwitchCompat switchGoogleFit, AppCompatTextView text1, TextView text2, CheckBox weight,
      TextView whenCannotConnectGoogleFit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.doubleRegistationNotice = doubleRegistationNotice;
    this.fat = fat;
    this.googleFitSettingToolbar = googleFitSettingToolbar;
    this.steps = steps;
    this.switchGoogleFit = switchGoogleFit;
    this.text1 = text1;
    this.text2 = text2;
    this.weight = weight;
    this.whenCannotConnectGoogleFit = whenCannotConnectGoogleFit;
  }

  /**
   * Uses the application-wide default binding component, which is null if none was set.
   */
  @NonNull
  public static ActivityGoogleFitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached and gets no
   * layout params from a container. The caller must add it, for example through setContentView.
   */
  @Deprecated
  @NonNull
  public static ActivityGoogleFitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent)  {
    return ViewDataBinding.<ActivityGoogleFitSettingBinding>inflateInternal(inflater, R.layout.activity_google_fit_setting, null, false, bindingComponent);
  }
}
