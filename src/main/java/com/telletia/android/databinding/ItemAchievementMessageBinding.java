/*
 * Declares the three views of item_achievement_message, which are the rounded user icon, the
 * message text and the picture, along with the AchievementMessage they show. A subclass implements
 * setItem and does the binding. Instances come from inflate, which passes the fixed layout id to
 * the data-binding runtime.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.telletia.android.R;
import com.telletia.android.chat.view.AchievementMessage;

/**
 * Data-binding base for item_achievement_message. A member reached the goal: icon, message and picture.
 */
public abstract class ItemAchievementMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achievementImage;

  @NonNull
  public final TextView achievementMessage;

  @NonNull
  public final RoundedImageView achievementUserIcon;

  /**
   * Null until a subclass stores an item, and getItem returns it as it is.
   */
  protected AchievementMessage mItem;

  /**
   * The views fill the fields in order. The user icon must be a RoundedImageView, because that is
   * the field's type.
   */
  protected ItemAchievementMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView achievementImage, TextView achievementMessage, RoundedImageView achievementUserIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementImage = achievementImage;
    this.achievementMessage = achievementMessage;
    this.achievementUserIcon = achievementUserIcon;
  }

  /**
   * A subclass keeps the item and schedules a redraw. Null is accepted.
   */
  public abstract void setItem(@Nullable AchievementMessage item);

  @Nullable
  public AchievementMessage getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAchievementMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAchievementMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. inflateInternal returns the binding for that layout, cast to
    // this base type.
    return ViewDataBinding.<ItemAchievementMessageBinding>inflateInternal(inflater, R.layout.item_achievement_message, root, attachToRoot, component);
  }
}
