/*
 * Declares the title view and the header-item variable for a section header in the challenge
 * lists. The subclass sets the title from the item's string resource id. Both inflate overloads
 * resolve the concrete binding for challenge_header_item through ViewDataBinding.inflateInternal.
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
import com.telletia.android.challenge.view.ChallengeHeaderItem;

/**
 * Data-binding base for challenge_header_item. A section header of the team lists.
 */
public abstract class ChallengeHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTitle;

  /**
   * Header item most recently passed to setItem, null until one is set.
   */
  protected ChallengeHeaderItem mItem;

  protected ChallengeHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  /**
   * The implementation stores the item and requests a rebind, so the title updates on the next
   * pass.
   */
  public abstract void setItem(@Nullable ChallengeHeaderItem item);

  @Nullable
  public ChallengeHeaderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ChallengeHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The four-argument overload allows another one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengeHeaderItemBinding>inflateInternal(inflater, R.layout.challenge_header_item, root, attachToRoot, component);
  }
}
