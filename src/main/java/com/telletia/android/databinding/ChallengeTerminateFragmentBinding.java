/*
 * Declares the views of challenge_terminate_fragment, which are two buttons and a description
 * text, together with the ChallengeTerminateViewModel behind them. A subclass supplies
 * setViewModel and does the binding. Instances are made only through inflate, which asks the
 * data-binding runtime to inflate the fixed layout id and build the matching subclass.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telletia.android.R;
import com.telletia.android.challenge.viewmodel.ChallengeTerminateViewModel;

/**
 * Data-binding base for challenge_terminate_fragment. The challenge ended: continue with the team or leave it.
 */
public abstract class ChallengeTerminateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final TextView terminateDescription;

  /**
   * Null until a subclass stores a view model. getViewModel only reads it back.
   */
  protected ChallengeTerminateViewModel mViewModel;

  /**
   * The button and text arguments map to fields by position. Swapping the two buttons here would
   * swap their click handlers in the subclass.
   */
  protected ChallengeTerminateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, AppCompatButton btnExit, TextView terminateDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.terminateDescription = terminateDescription;
  }

  public abstract void setViewModel(@Nullable ChallengeTerminateViewModel viewModel);

  @Nullable
  public ChallengeTerminateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChallengeTerminateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeTerminateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The runtime then builds the binding without a custom component.
    return ViewDataBinding.<ChallengeTerminateFragmentBinding>inflateInternal(inflater, R.layout.challenge_terminate_fragment, root, attachToRoot, component);
  }
}
