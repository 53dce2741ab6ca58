/*
 * Wraps a meal summary section header, exposing its action button, title and subtitle on top of a
 * ConstraintLayout root. bind searches for the three children in order and throws a
 * NullPointerException at the first one missing, carrying that id's resource name. Otherwise it
 * builds the instance with all fields set.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class MealSummarySectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton mealSummaryHeaderAction;

  @NonNull
  public final MaterialTextView mealSummaryHeaderSubTitle;

  @NonNull
  public final MaterialTextView mealSummaryHeaderTitle;

  private MealSummarySectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton mealSummaryHeaderAction,
      @NonNull MaterialTextView mealSummaryHeaderSubTitle,
      @NonNull MaterialTextView mealSummaryHeaderTitle) {
    this.rootView = rootView;
    this.mealSummaryHeaderAction = mealSummaryHeaderAction;
    this.mealSummaryHeaderSubTitle = mealSummaryHeaderSubTitle;
    this.mealSummaryHeaderTitle = mealSummaryHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealSummarySectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed search breaks out with id still holding the missing view's id. For example, it
    // holds R.id.meal_summary_header_title when only the title is absent.
    missingId: {
      id = R.id.meal_summary_header_action;
      AppCompatImageButton mealSummaryHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (mealSummaryHeaderAction == null) {
        break missingId;
      }

      id = R.id.meal_summary_header_sub_title;
      MaterialTextView mealSummaryHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealSummaryHeaderSubTitle == null) {
        break missingId;
      }

      id = R.id.meal_summary_header_title;
      MaterialTextView mealSummaryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealSummaryHeaderTitle == null) {
        break missingId;
      }

      // The root is cast only once all three children are found, so a wrong root type surfaces as
      // ClassCastException instead of the missing-view error.
      return new MealSummarySectionHeaderBinding((ConstraintLayout) rootView,
          mealSummaryHeaderAction, mealSummaryHeaderSubTitle, mealSummaryHeaderTitle);
    }
    // The name lookup turns the id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
