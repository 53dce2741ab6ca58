/*
 * Binds a header layout with an image button and a title text under a ConstraintLayout root. bind
 * finds expandable_button and then meal_summary_header_title. If either is absent it throws a
 * NullPointerException whose message carries the missing view's resource name; otherwise it
 * returns a binding with both.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.google.android.material.textview.MaterialTextView;

public final class FeatureExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton expandableButton;

  /**
   * The field is typed as MaterialTextView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView mealSummaryHeaderTitle;

  private FeatureExpandableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton expandableButton,
      @NonNull MaterialTextView mealSummaryHeaderTitle) {
    this.rootView = rootView;
    this.expandableButton = expandableButton;
    this.mealSummaryHeaderTitle = mealSummaryHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureExpandableHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still naming the view that was not found.
    missingId: {
      id = R.id.expandable_button;
      AppCompatImageButton expandableButton = ViewBindings.findChildViewById(rootView, id);
      if (expandableButton == null) {
        break missingId;
      }

      id = R.id.meal_summary_header_title;
      MaterialTextView mealSummaryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealSummaryHeaderTitle == null) {
        break missingId;
      }

      // This line is reached only after both lookups return non-null. The root is cast to
      // ConstraintLayout here.
      return new FeatureExpandableHeaderBinding((ConstraintLayout) rootView, expandableButton,
          mealSummaryHeaderTitle);
    }
    // The resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
