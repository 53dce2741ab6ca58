/*
 * Data-binding base type for a settings layout, exposing eleven children: four checkboxes, one
 * switch, five text views and the included toolbar's own binding. The constructor only stores the
 * references that the concrete subclass maps from the view tree. Both inflate overloads create a
 * root with no parent, so callers attach or set it themselves.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.presentation.feature.R;

public abstract class FeatureActivityOmronSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox bloodPressure;

  @NonNull
  public final AppCompatTextView bloodPressureFreeNotice;

  @NonNull
  public final AppCompatTextView doubleRegistationNotice;

  @NonNull
  public final AppCompatTextView explainHowToConnect;

  @NonNull
  public final CheckBox fat;

  /**
   * Unlike the other fields, this is a binding rather than a view; the subclass builds it from the
   * included toolbar's root.
   */
  @NonNull
  public final LayoutToolBarBinding settingToolbar;

  @NonNull
  public final CheckBox steps;

  @NonNull
  public final SwitchCompat switchOmron;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final CheckBox weight;

  protected FeatureActivityOmronSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox bloodPressure, AppCompatTextView bloodPressureFreeNotice,
      AppCompatTextView doubleRegistationNotice, AppCompatTextView explainHowToConnect,
      CheckBox fat, LayoutToolBarBinding settingToolbar, CheckBox steps,
      SwitchCompat switchOmron, AppCompatTextView text1, TextView text2, CheckBox weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodPressure = bloodPressure;
    this.bloodPressureFreeNotice = bloodPressureFreeNotice;
    this.doubleRegistationNotice = doubleRegistationNotice;
    this.explainHowToConnect = explainHowToConnect;
    this.fat = fat;
    this.settingToolbar = settingToolbar;
    this.steps = steps;
    this.switchOmron = switchOmron;
    this.text1 = text1;
    this.text2 = text2;
    this.weight = weight;
  }

  @NonNull
  public static FeatureActivityOmronSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureActivityOmronSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach set to false, so the root gets no layout params from a
    // container. The cast relies on the layout ID resolving to a subclass of this type.
    return ViewDataBinding.<FeatureActivityOmronSettingBinding>inflateInternal(inflater, R.layout.feature_activity_omron_setting, null, false, component);
  }
}
