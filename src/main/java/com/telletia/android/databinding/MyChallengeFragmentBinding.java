/*
 * Declares the typed view fields and the vm variable for the my_challenge_fragment layout, on top
 * of ViewDataBinding. A subclass passes in views it has already located and supplies the body of
 * setVm. The inflate helpers create an instance through ViewDataBinding.inflateInternal with
 * R.layout.my_challenge_fragment. Views are read through the public fields, and the model is read
 * back through getVm.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;
import com.telletia.android.challenge.viewmodel.MyChallengeViewModel;
import com.google.android.gms.ads.AdView;

public abstract class MyChallengeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout adViewContainer;

  @NonNull
  public final AppCompatButton btnTeamCreate;

  @NonNull
  public final TextView goToSupportPlanLp;

  @NonNull
  public final RecyclerView myTeam;

  @NonNull
  public final ConstraintLayout onBoarding;

  @NonNull
  public final TextView onBoardingDescription;

  @NonNull
  public final TextView onBoardingTitle;

  @NonNull
  public final RecyclerView recommendedTeam;

  /**
   * Protected so the implementing subclass can store the model in setVm; getVm only reads it and
   * returns null until a model is set.
   */
  protected MyChallengeViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementing
   * subclass passes 2.
   */
  protected MyChallengeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ConstraintLayout adViewContainer, AppCompatButton btnTeamCreate,
      TextView goToSupportPlanLp, RecyclerView myTeam, ConstraintLayout onBoarding,
      TextView onBoardingDescription, TextView onBoardingTitle, RecyclerView recommendedTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.btnTeamCreate = btnTeamCreate;
    this.goToSupportPlanLp = goToSupportPlanLp;
    this.myTeam = myTeam;
    this.onBoarding = onBoarding;
    this.onBoardingDescription = onBoardingDescription;
    this.onBoardingTitle = onBoardingTitle;
    this.recommendedTeam = recommendedTeam;
  }

  public abstract void setVm(@Nullable MyChallengeViewModel vm);

  @Nullable
  public MyChallengeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyChallengeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyChallengeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through unchanged; when it is false, the parent only supplies
    // layout parameters for the inflated root.
    return ViewDataBinding.<MyChallengeFragmentBinding>inflateInternal(inflater, R.layout.my_challenge_fragment, parent, attachToParent, component);
  }
}
