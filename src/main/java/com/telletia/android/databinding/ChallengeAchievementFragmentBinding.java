/*
 * Gives the achievement screen typed access to its RecyclerView of conditions. The layout declares
 * no variables, so this binding carries only the view reference. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the challenge_achievement_fragment layout id. The
 * three-argument overload supplies the default binding component.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telletia.android.R;

/**
 * Data-binding base for challenge_achievement_fragment. The list of achievement conditions.
 */
public abstract class ChallengeAchievementFragmentBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets the list's adapter or contents. The screen that owns the binding
   * has to supply them.
   */
  @NonNull
  public final RecyclerView challengeAchievementConditions;

  protected ChallengeAchievementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView challengeAchievementConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeAchievementConditions = challengeAchievementConditions;
  }

  @NonNull
  public static ChallengeAchievementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeAchievementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengeAchievementFragmentBinding>inflateInternal(inflater, R.layout.challenge_achievement_fragment, root, attachToRoot, component);
  }
}
