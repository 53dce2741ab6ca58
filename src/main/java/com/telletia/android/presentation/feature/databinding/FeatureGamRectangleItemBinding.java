/*
 * Wraps an inflated ad rectangle item, whose root must be a ConstraintLayout, and exposes its ad
 * container and the support plan link text. bind looks up each child by id in turn, and the
 * labelled block breaks out at the first missing view; the id variable then still holds that
 * view's id, so the thrown message names it.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

public final class FeatureGamRectangleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView goToSupportPlanLp;

  private FeatureGamRectangleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextView goToSupportPlanLp) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.goToSupportPlanLp = goToSupportPlanLp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureGamRectangleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found, for
    // example go_to_support_plan_lp when only the container exists.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.go_to_support_plan_lp;
      TextView goToSupportPlanLp = ViewBindings.findChildViewById(rootView, id);
      if (goToSupportPlanLp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new FeatureGamRectangleItemBinding((ConstraintLayout) rootView, adViewContainer,
          goToSupportPlanLp);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
