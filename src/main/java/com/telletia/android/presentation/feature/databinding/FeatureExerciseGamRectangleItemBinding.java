/*
 * Binds an item layout that holds a Google Mobile Ads AdView and a text view with the id
 * go_to_support_plan_lp, both under a ConstraintLayout root. bind looks up adView first and then
 * the text view. It throws a NullPointerException naming the first one not found, and otherwise
 * returns a binding holding both.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.google.android.gms.ads.AdView;

public final class FeatureExerciseGamRectangleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding only locates the AdView and makes no calls on it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView goToSupportPlanLp;

  private FeatureExerciseGamRectangleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull TextView goToSupportPlanLp) {
    this.rootView = rootView;
    this.adView = adView;
    this.goToSupportPlanLp = goToSupportPlanLp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureExerciseGamRectangleItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // If adView is absent, the search stops here and the text view is never looked up.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.go_to_support_plan_lp;
      TextView goToSupportPlanLp = ViewBindings.findChildViewById(rootView, id);
      if (goToSupportPlanLp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails with
      // ClassCastException.
      return new FeatureExerciseGamRectangleItemBinding((ConstraintLayout) rootView, adView,
          goToSupportPlanLp);
    }
    // The missing id is reported by resource name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
