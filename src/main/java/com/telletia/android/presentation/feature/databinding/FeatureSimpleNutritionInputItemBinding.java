/*
 * Binds a nutrition input row: an edit text with its TextInputLayout, prefix and suffix labels, a
 * function TextView and a guideline, all under a ConstraintLayout root. bind resolves the six
 * children by ID in the order of the fields and builds the binding only if every one is present.
 * Otherwise it throws an exception that names the first missing resource. The fields are final, so
 * a binding never changes the views it points to.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("ALL")
public final class FeatureSimpleNutritionInputItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView functionButton;

  @NonNull
  public final TextInputEditText inputNutrition;

  /**
   * Found by its own ID. bind does not check that inputNutrition sits inside this layout.
   */
  @NonNull
  public final TextInputLayout inputNutritionLayout;

  /**
   * A Guideline is still a view with an ID, so it must be present in the layout for bind to
   * succeed.
   */
  @NonNull
  public final Guideline nutritionHorizontalCenter;

  @NonNull
  public final TextView nutritionPrefix;

  @NonNull
  public final TextView nutritionSuffix;

  private FeatureSimpleNutritionInputItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView functionButton, @NonNull TextInputEditText inputNutrition,
      @NonNull TextInputLayout inputNutritionLayout,
      @NonNull Guideline nutritionHorizontalCenter, @NonNull TextView nutritionPrefix,
      @NonNull TextView nutritionSuffix) {
    this.rootView = rootView;
    this.functionButton = functionButton;
    this.inputNutrition = inputNutrition;
    this.inputNutritionLayout = inputNutritionLayout;
    this.nutritionHorizontalCenter = nutritionHorizontalCenter;
    this.nutritionPrefix = nutritionPrefix;
    this.nutritionSuffix = nutritionSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Six lookups, and the first null one ends the block. For example, if nutrition_prefix and
   * nutrition_suffix are both absent, four lookups succeed, the suffix is never searched for, and
   * the error names nutrition_prefix.
   */
  @NonNull
  public static FeatureSimpleNutritionInputItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure path can name the missing view.
    int id;
    missingId: {
      // The first lookup. A layout without function_button fails here before any other child is
      // checked.
      id = R.id.function_button;
      TextView functionButton = ViewBindings.findChildViewById(rootView, id);
      if (functionButton == null) {
        break missingId;
      }

      id = R.id.input_nutrition;
      TextInputEditText inputNutrition = ViewBindings.findChildViewById(rootView, id);
      if (inputNutrition == null) {
        break missingId;
      }

      id = R.id.input_nutrition_layout;
      TextInputLayout inputNutritionLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputNutritionLayout == null) {
        break missingId;
      }

      id = R.id.nutrition_horizontal_center;
      Guideline nutritionHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (nutritionHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.nutrition_prefix;
      TextView nutritionPrefix = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPrefix == null) {
        break missingId;
      }

      id = R.id.nutrition_suffix;
      TextView nutritionSuffix = ViewBindings.findChildViewById(rootView, id);
      if (nutritionSuffix == null) {
        break missingId;
      }

      // The root is cast only after all six lookups. A root that is not a ConstraintLayout raises
      // a ClassCastException here instead of the missing-view exception.
      return new FeatureSimpleNutritionInputItemBinding((ConstraintLayout) rootView, functionButton,
          inputNutrition, inputNutritionLayout, nutritionHorizontalCenter, nutritionPrefix,
          nutritionSuffix);
    }
    // getResourceName runs only on failure and turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
