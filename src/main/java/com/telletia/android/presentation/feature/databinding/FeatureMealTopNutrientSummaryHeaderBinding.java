/*
 * Binds a summary header layout to typed fields: a MaterialButton, a MaterialTextView title and an
 * ImageView. bind resolves the three children by ID and builds the binding only when all of them
 * exist. If any one is missing, it throws an exception that names that view's resource. The fields
 * and the root are final, so one binding always refers to the same views.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("ALL")
public final class FeatureMealTopNutrientSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton headerActionText;

  @NonNull
  public final MaterialTextView mealSummaryHeaderTitle;

  @NonNull
  public final ImageView mealTopToolTip;

  private FeatureMealTopNutrientSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton headerActionText, @NonNull MaterialTextView mealSummaryHeaderTitle,
      @NonNull ImageView mealTopToolTip) {
    this.rootView = rootView;
    this.headerActionText = headerActionText;
    this.mealSummaryHeaderTitle = mealSummaryHeaderTitle;
    this.mealTopToolTip = mealTopToolTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is action button, then title, then image. When several are missing, only the
   * first absent one in that order is reported. For example, if both the title and the image are
   * absent, the error names meal_summary_header_title.
   */
  @NonNull
  public static FeatureMealTopNutrientSummaryHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.header_action_text;
      MaterialButton headerActionText = ViewBindings.findChildViewById(rootView, id);
      if (headerActionText == null) {
        break missingId;
      }

      id = R.id.meal_summary_header_title;
      MaterialTextView mealSummaryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealSummaryHeaderTitle == null) {
        break missingId;
      }

      id = R.id.meal_top_tool_tip;
      ImageView mealTopToolTip = ViewBindings.findChildViewById(rootView, id);
      if (mealTopToolTip == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout passes every lookup and
      // then fails with a ClassCastException.
      return new FeatureMealTopNutrientSummaryHeaderBinding((ConstraintLayout) rootView,
          headerActionText, mealSummaryHeaderTitle, mealTopToolTip);
    }
    // getResourceName turns the integer id into a readable name. It runs only on the failure path,
    // so a successful bind never reads the Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
