/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes two text views and a
 * guideline from it as final fields. The static bind method finds each child by ID in a fixed
 * order, and it calls the private constructor only after every lookup has succeeded. getRoot
 * returns the same root object that was passed to bind.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

@SuppressWarnings("ALL")
public final class FeatureMaxHeightTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maxHeightSubText;

  @NonNull
  public final TextView maxHeightText;

  @NonNull
  public final Guideline maxHeightTextGuide;

  private FeatureMaxHeightTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maxHeightSubText, @NonNull TextView maxHeightText,
      @NonNull Guideline maxHeightTextGuide) {
    this.rootView = rootView;
    this.maxHeightSubText = maxHeightSubText;
    this.maxHeightText = maxHeightText;
    this.maxHeightTextGuide = maxHeightTextGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the sub text, then the text, then the guide. The first one that is absent ends the
   * search, so any later lookups are skipped. The root is cast to ConstraintLayout only after all
   * three are found, so a root of another type with every child present fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FeatureMaxHeightTextItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.max_height_sub_text;
      TextView maxHeightSubText = ViewBindings.findChildViewById(rootView, id);
      if (maxHeightSubText == null) {
        break missingId;
      }

      id = R.id.max_height_text;
      TextView maxHeightText = ViewBindings.findChildViewById(rootView, id);
      if (maxHeightText == null) {
        break missingId;
      }

      id = R.id.max_height_text_guide;
      Guideline maxHeightTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (maxHeightTextGuide == null) {
        break missingId;
      }

      return new FeatureMaxHeightTextItemBinding((ConstraintLayout) rootView, maxHeightSubText,
          maxHeightText, maxHeightTextGuide);
    }
    // id still holds the lookup that failed. If only the guide is absent, the message carries the
    // full package:type/entry name of max_height_text_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
