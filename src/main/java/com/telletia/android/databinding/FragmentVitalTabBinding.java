/*
 * Abstract binding for the vital tab layout that exposes an ad container, a tab row holding three
 * tab labels, and a CustomSimpleSwipeDisableViewPager. The static inflate methods inflate
 * R.layout.fragment_vital_tab through the data binding library and return the concrete binding for
 * it. The subclass passes the found views to the constructor, which stores them in public final
 * fields.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.component.CustomSimpleSwipeDisableViewPager;

public abstract class FragmentVitalTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTabBloodGlucose;

  @NonNull
  public final TextView tvTabBloodPressure;

  @NonNull
  public final TextView tvTabWeightBfp;

  @NonNull
  public final CustomSimpleSwipeDisableViewPager viewPager;

  /**
   * Stores the views handed in by the subclass, while _localFieldCount tells the base class how
   * many observables it may register.
   */
  protected FragmentVitalTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LinearLayout llTab, TextView tvTabBloodGlucose,
      TextView tvTabBloodPressure, TextView tvTabWeightBfp, CustomSimpleSwipeDisableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.llTab = llTab;
    this.tvTabBloodGlucose = tvTabBloodGlucose;
    this.tvTabBloodPressure = tvTabBloodPressure;
    this.tvTabWeightBfp = tvTabWeightBfp;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentVitalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVitalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout resource is mapped to this binding type.
    return (FragmentVitalTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vital_tab, root,
        attachToRoot, component);
  }
}
