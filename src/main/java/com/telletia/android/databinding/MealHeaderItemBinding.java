/*
 * Binds a meal header row: from a ConstraintLayout root, bind finds an action button and a title
 * text view by id and returns a binding holding both, or throws naming the first id not found. The
 * constructor is private, so bind is the way to create one.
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

public final class MealHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton mealHeaderAction;

  @NonNull
  public final MaterialTextView mealHeaderTitle;

  private MealHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton mealHeaderAction, @NonNull MaterialTextView mealHeaderTitle) {
    this.rootView = rootView;
    this.mealHeaderAction = mealHeaderAction;
    this.mealHeaderTitle = mealHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealHeaderItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.meal_header_action;
      AppCompatImageButton mealHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (mealHeaderAction == null) {
        break missingId;
      }

      id = R.id.meal_header_title;
      MaterialTextView mealHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealHeaderTitle == null) {
        break missingId;
      }

      return new MealHeaderItemBinding((ConstraintLayout) rootView, mealHeaderAction,
          mealHeaderTitle);
    }
    // Reached only by a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
