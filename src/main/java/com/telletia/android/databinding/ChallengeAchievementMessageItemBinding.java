/*
 * Declares the image, name and selected-mark views and the item variable for one row of the
 * achievement message list. The subclass implements setItem and fills all three views from the
 * item. Inflation resolves the concrete class for challenge_achievement_message_item through
 * ViewDataBinding.inflateInternal. The three-argument overload uses the default binding component.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telletia.android.R;
import com.telletia.android.challenge.view.AchievementMessageItem;

/**
 * Data-binding base for challenge_achievement_message_item. One achievement message (theme option) row; the mark shows the chosen one.
 */
public abstract class ChallengeAchievementMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achievementMessageImage;

  @NonNull
  public final TextView achievementMessageName;

  /**
   * Shown only when the item reports its option as selected. It is GONE otherwise, including when
   * no item is set.
   */
  @NonNull
  public final ImageView achievementMessageSelected;

  /**
   * Item most recently given to setItem, null until then. It is read on every rebind.
   */
  protected AchievementMessageItem mItem;

  protected ChallengeAchievementMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView achievementMessageImage, TextView achievementMessageName, ImageView achievementMessageSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementMessageImage = achievementMessageImage;
    this.achievementMessageName = achievementMessageName;
    this.achievementMessageSelected = achievementMessageSelected;
  }

  /**
   * The implementation stores the item and requests a rebind, so the views change on the next pass
   * rather than immediately.
   */
  public abstract void setItem(@Nullable AchievementMessageItem item);

  @Nullable
  public AchievementMessageItem getItem() {
    return mItem;
  }

  @NonNull
  public static ChallengeAchievementMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Use the four-argument overload to supply a different
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeAchievementMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengeAchievementMessageItemBinding>inflateInternal(inflater, R.layout.challenge_achievement_message_item, root, attachToRoot, component);
  }
}
