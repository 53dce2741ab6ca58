/*
 * Declares the typed name view and the item variable for one achievement-condition row, leaving
 * setItem and the actual binding to the subclass. Both inflate overloads resolve the concrete
 * binding for challenge_achievement_condition_item through ViewDataBinding.inflateInternal.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telletia.android.R;
import com.telletia.android.challenge.view.AchievementConditionItem;

/**
 * Data-binding base for challenge_achievement_condition_item. One achievement condition row.
 */
public abstract class ChallengeAchievementConditionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView conditionName;

  /**
   * Item most recently passed to setItem, or null until one is set. The subclass reads it on each
   * rebind.
   */
  protected AchievementConditionItem mItem;

  protected ChallengeAchievementConditionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView conditionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionName = conditionName;
  }

  /**
   * The implementation stores the item and schedules a rebind instead of updating the text at
   * once.
   */
  public abstract void setItem(@Nullable AchievementConditionItem item);

  @Nullable
  public AchievementConditionItem getItem() {
    return mItem;
  }

  @NonNull
  public static ChallengeAchievementConditionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Callers that need a specific component call the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeAchievementConditionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengeAchievementConditionItemBinding>inflateInternal(inflater, R.layout.challenge_achievement_condition_item, root, attachToRoot, component);
  }
}
