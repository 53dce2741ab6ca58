/*
 * Wraps a layout that is a single View with no children to look up, exposing that view both as the
 * root and as emptyBoxItem.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FeatureEmptyBoxItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View emptyBoxItem;

  private FeatureEmptyBoxItemBinding(@NonNull View rootView, @NonNull View emptyBoxItem) {
    this.rootView = rootView;
    this.emptyBoxItem = emptyBoxItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureEmptyBoxItemBinding bind(@NonNull View rootView) {
    // A null root is the only failure case, and it is reported by parameter name rather than by
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item itself, so both fields hold the same view object.
    return new FeatureEmptyBoxItemBinding(rootView, rootView);
  }
}
