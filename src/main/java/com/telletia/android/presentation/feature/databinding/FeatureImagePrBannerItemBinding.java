/*
 * Wraps a banner item whose root ConstraintLayout is also exposed as item, so getRoot and item
 * return the same view. bind looks up only banner_image and throws NullPointerException with that
 * id's resource name when it is absent.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

public final class FeatureImagePrBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout item;

  private FeatureImagePrBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ConstraintLayout item) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureImagePrBannerItemBinding bind(@NonNull View rootView) {
    ImageView bannerImage = ViewBindings.findChildViewById(rootView, R.id.banner_image);
    if (bannerImage == null) {
      // The message names banner_image by resource name rather than by its number.
      String missingId = rootView.getResources().getResourceName(R.id.banner_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is needed: item is the root itself, so bind cannot fail here.
    ConstraintLayout item = (ConstraintLayout) rootView;

    return new FeatureImagePrBannerItemBinding((ConstraintLayout) rootView, bannerImage, item);
  }
}
