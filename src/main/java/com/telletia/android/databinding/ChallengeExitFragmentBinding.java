/*
 * Declares the exit screen's button, description and team-name views plus the view-model variable.
 * The subclass binds only the team name, taken from the view model's LiveData. Either inflate
 * overload resolves the concrete binding for challenge_exit_fragment. The three-argument form uses
 * the default component.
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
import com.telletia.android.challenge.viewmodel.ChallengeExitViewModel;

/**
 * Data-binding base for challenge_exit_fragment. Leaving a team: the team name and the leave button.
 */
public abstract class ChallengeExitFragmentBinding extends ViewDataBinding {
  /**
   * This binding never sets the button's click handling. The screen has to attach it.
   */
  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final TextView exitDescription;

  @NonNull
  public final TextView teamName;

  /**
   * View model most recently given to setVm. While it is null, the team-name text is cleared on
   * each pass.
   */
  protected ChallengeExitViewModel mVm;

  protected ChallengeExitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnExit, TextView exitDescription, TextView teamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.exitDescription = exitDescription;
    this.teamName = teamName;
  }

  /**
   * The implementation stores the model and requests a rebind. It also causes the model's
   * team-name LiveData to be observed from the next pass.
   */
  public abstract void setVm(@Nullable ChallengeExitViewModel vm);

  @Nullable
  public ChallengeExitViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ChallengeExitFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component. The four-argument overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeExitFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengeExitFragmentBinding>inflateInternal(inflater, R.layout.challenge_exit_fragment, root, attachToRoot, component);
  }
}
