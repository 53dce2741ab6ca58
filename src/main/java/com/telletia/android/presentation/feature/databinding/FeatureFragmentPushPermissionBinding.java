/*
 * Declares the data-binding class for a push-permission screen with a bell image, an action button
 * and a title that is an ImageView. Unlike a plain view binding, it is abstract and extends
 * ViewDataBinding. Instances come from ViewDataBinding.inflateInternal for the layout resource
 * rather than from a constructor in this class.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.presentation.feature.R;

public abstract class FeatureFragmentPushPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bellImage;

  @NonNull
  public final Button functionButton;

  @NonNull
  public final ImageView title;

  /**
   * The first three arguments pass unchanged to ViewDataBinding, and the three views are stored as
   * final fields.
   */
  protected FeatureFragmentPushPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bellImage, Button functionButton, ImageView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bellImage = bellImage;
    this.functionButton = functionButton;
    this.title = title;
  }

  @NonNull
  public static FeatureFragmentPushPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload passes the library's default binding component, which stays null unless one
    // was set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureFragmentPushPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and attach flag go straight to the library, which inflates the layout and
    // returns the matching binding.
    return ViewDataBinding.<FeatureFragmentPushPermissionBinding>inflateInternal(inflater, R.layout.feature_fragment_push_permission, root, attachToRoot, component);
  }
}
