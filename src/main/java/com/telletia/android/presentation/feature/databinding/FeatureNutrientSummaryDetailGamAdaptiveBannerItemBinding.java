/*
 * Holds a single FrameLayout container that is found under a ConstraintLayout root. bind performs
 * one lookup and either returns the binding or throws an exception that names the missing
 * resource. getRoot hands back the root view given to bind.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

@SuppressWarnings("ALL")
public final class FeatureNutrientSummaryDetailGamAdaptiveBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  private FeatureNutrientSummaryDetailGamAdaptiveBannerItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With only one child, the labeled block has a single exit. If the container is absent, control
   * falls through to the exception, and id is already set to adViewContainer.
   */
  @NonNull
  public static FeatureNutrientSummaryDetailGamAdaptiveBannerItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      return new FeatureNutrientSummaryDetailGamAdaptiveBannerItemBinding(
          (ConstraintLayout) rootView, adViewContainer);
    }
    // The message ends with the resource name, for example the package:id/adViewContainer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
