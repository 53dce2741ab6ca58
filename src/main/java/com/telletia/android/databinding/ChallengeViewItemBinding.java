/*
 * Declares the three views of challenge_view_item, which are the theme icon, introduction and
 * name, along with the ChallengeViewItem they display. A subclass implements setItem and does the
 * binding. Instances come from inflate, which passes the fixed layout id to the data-binding
 * runtime.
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
import com.telletia.android.challenge.view.ChallengeViewItem;

/**
 * Data-binding base for challenge_view_item. One theme a team can be created for.
 */
public abstract class ChallengeViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView themeIcon;

  @NonNull
  public final TextView themeIntroduction;

  @NonNull
  public final TextView themeName;

  /**
   * Null until a subclass stores an item, and getItem returns it unchanged.
   */
  protected ChallengeViewItem mItem;

  protected ChallengeViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView themeIcon, TextView themeIntroduction, TextView themeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeIcon = themeIcon;
    this.themeIntroduction = themeIntroduction;
    this.themeName = themeName;
  }

  /**
   * A subclass stores the item and schedules the views to be redrawn from it. Null is accepted.
   */
  public abstract void setItem(@Nullable ChallengeViewItem item);

  @Nullable
  public ChallengeViewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ChallengeViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengeViewItemBinding>inflateInternal(inflater, R.layout.challenge_view_item, root, attachToRoot, component);
  }
}
