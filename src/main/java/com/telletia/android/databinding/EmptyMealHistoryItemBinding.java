/*
 * Holds typed references to the empty meal history item's button and label, built by bind from a
 * view tree that already exists. bind finds both children by ID, casts the root to
 * ConstraintLayout, and throws naming the first missing view.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class EmptyMealHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton moreDetailAboutBreakdown;

  @NonNull
  public final MaterialTextView noBreakdownsLabel;

  private EmptyMealHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton moreDetailAboutBreakdown,
      @NonNull MaterialTextView noBreakdownsLabel) {
    this.rootView = rootView;
    this.moreDetailAboutBreakdown = moreDetailAboutBreakdown;
    this.noBreakdownsLabel = noBreakdownsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMealHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw; id still holds
    // the ID of the lookup that failed, which the message then names.
    missingId: {
      id = R.id.more_detail_about_breakdown;
      MaterialButton moreDetailAboutBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailAboutBreakdown == null) {
        break missingId;
      }

      id = R.id.no_breakdowns_label;
      MaterialTextView noBreakdownsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noBreakdownsLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EmptyMealHistoryItemBinding((ConstraintLayout) rootView, moreDetailAboutBreakdown,
          noBreakdownsLabel);
    }
    // Converts the failed numeric ID into its resource name so the error reads as a view name, not
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
