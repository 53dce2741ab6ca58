/*
 * Wraps a list header, whose root must be a ConstraintLayout, holding an action button and a title
 * text. bind looks up header_action_text first, then meal_summary_header_title, and breaks out of
 * the labelled block at the first missing view. id then still holds that view's id, so the thrown
 * NullPointerException names it.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FeatureListHeaderWithActionTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton headerActionText;

  @NonNull
  public final MaterialTextView mealSummaryHeaderTitle;

  private FeatureListHeaderWithActionTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton headerActionText,
      @NonNull MaterialTextView mealSummaryHeaderTitle) {
    this.rootView = rootView;
    this.headerActionText = headerActionText;
    this.mealSummaryHeaderTitle = mealSummaryHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureListHeaderWithActionTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the missing view, for example
    // meal_summary_header_title when only the button was found.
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

      // Reached only when both lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new FeatureListHeaderWithActionTextBinding((ConstraintLayout) rootView,
          headerActionText, mealSummaryHeaderTitle);
    }
    // The message uses the resource name of the missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
