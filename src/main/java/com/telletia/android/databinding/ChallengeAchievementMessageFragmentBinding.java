/*
 * Gives the message-choice screen typed access to its RecyclerView of achievement messages. There
 * are no layout variables, so the binding holds only that view. Both inflate overloads resolve the
 * concrete binding for challenge_achievement_message_fragment through
 * ViewDataBinding.inflateInternal. The shorter overload passes the default component.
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
 * Data-binding base for challenge_achievement_message_fragment. The list of achievement messages.
 */
public abstract class ChallengeAchievementMessageFragmentBinding extends ViewDataBinding {
  /**
   * The binding never fills this list. Its adapter and rows come from whoever owns the screen.
   */
  @NonNull
  public final RecyclerView challengeAchievementMessages;

  protected ChallengeAchievementMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView challengeAchievementMessages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeAchievementMessages = challengeAchievementMessages;
  }

  @NonNull
  public static ChallengeAchievementMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeAchievementMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengeAchievementMessageFragmentBinding>inflateInternal(inflater, R.layout.challenge_achievement_message_fragment, root, attachToRoot, component);
  }
}
