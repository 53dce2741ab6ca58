/*
 * Declares the data-binding class for the fragment_onboarding_service_link layout. It exposes the
 * buttons, titles and guideline as final fields and leaves setParentVm abstract for a subclass to
 * implement. The inflate overloads pass the layout id, an optional parent, the attach flag and a
 * binding component to ViewDataBinding.inflateInternal, which creates the concrete binding
 * instance.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.ui.activity.login.MainViewModel;

public abstract class FragmentOnboardingServiceLinkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFitbit;

  @NonNull
  public final Button btnGarmin;

  @NonNull
  public final Button btnGoogleFit;

  @NonNull
  public final Button btnOmron;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView fitbitTitle;

  @NonNull
  public final TextView garminTitle;

  @NonNull
  public final TextView googleFitTitle;

  @NonNull
  public final TextView omronTitle;

  /**
   * Stores the layout's parentVm variable where subclasses can read it; setParentVm is declared
   * below without a body.
   */
  protected MainViewModel mParentVm;

  @NonNull
  public final Button startApplication;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields referenced by the layout.
   */
  protected FragmentOnboardingServiceLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFitbit, Button btnGarmin, Button btnGoogleFit,
      Button btnOmron, Guideline centerGuideline, TextView fitbitTitle, TextView garminTitle,
      TextView googleFitTitle, TextView omronTitle, Button startApplication) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFitbit = btnFitbit;
    this.btnGarmin = btnGarmin;
    this.btnGoogleFit = btnGoogleFit;
    this.btnOmron = btnOmron;
    this.centerGuideline = centerGuideline;
    this.fitbitTitle = fitbitTitle;
    this.garminTitle = garminTitle;
    this.googleFitTitle = googleFitTitle;
    this.omronTitle = omronTitle;
    this.startApplication = startApplication;
  }

  /**
   * May be called with null, as the parameter annotation permits.
   */
  public abstract void setParentVm(@Nullable MainViewModel parentVm);

  @NonNull
  public static FragmentOnboardingServiceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingServiceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with an explicit type argument, so the returned binding is typed for
    // this layout without a cast.
    return ViewDataBinding.<FragmentOnboardingServiceLinkBinding>inflateInternal(inflater, R.layout.fragment_onboarding_service_link, root, attachToRoot, component);
  }
}
