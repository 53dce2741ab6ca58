/*
 * Gives typed access to a partner banner item: a banner image and a badge image, both
 * ShapeableImageViews inside a ConstraintLayout root. Only bind exists, so the caller inflates the
 * item layout and passes its root in; bind checks the banner first, then the badge, and throws on
 * the first one absent.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PartnerBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView partnerBanner;

  @NonNull
  public final ShapeableImageView partnerBannerBadge;

  private PartnerBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView partnerBanner,
      @NonNull ShapeableImageView partnerBannerBadge) {
    this.rootView = rootView;
    this.partnerBanner = partnerBanner;
    this.partnerBannerBadge = partnerBannerBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partner_banner;
      ShapeableImageView partnerBanner = ViewBindings.findChildViewById(rootView, id);
      if (partnerBanner == null) {
        break missingId;
      }

      id = R.id.partner_banner_badge;
      ShapeableImageView partnerBannerBadge = ViewBindings.findChildViewById(rootView, id);
      if (partnerBannerBadge == null) {
        break missingId;
      }

      // Both images are required; a layout that leaves out the badge makes bind throw instead of
      // returning a binding with a null field.
      return new PartnerBannerItemBinding((ConstraintLayout) rootView, partnerBanner,
          partnerBannerBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
