/*
 * Holds typed references to the views of the breakdown_nutrition_item layout, so callers need not
 * look each one up by id. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds every required child by id and builds the binding. If any child is absent it throws
 * rather than returning a partial binding. The view fields are set once in the private constructor
 * and never reassigned, so a binding stays tied to the view tree it was built from.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

/**
 * Binding for breakdown_nutrition_item: one meal's share of a nutrient, with its image, name, value and unit.
 */
public final class BreakdownNutritionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView breakdownNutritionImage;

  @NonNull
  public final TextView breakdownNutritionMealName;

  @NonNull
  public final TextView breakdownNutritionNameLabel;

  @NonNull
  public final TextView breakdownNutritionUnit;

  @NonNull
  public final TextView breakdownNutritionValue;

  private BreakdownNutritionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView breakdownNutritionImage, @NonNull TextView breakdownNutritionMealName, @NonNull TextView breakdownNutritionNameLabel, @NonNull TextView breakdownNutritionUnit, @NonNull TextView breakdownNutritionValue) {
    this.rootView = rootView;
    this.breakdownNutritionImage = breakdownNutritionImage;
    this.breakdownNutritionMealName = breakdownNutritionMealName;
    this.breakdownNutritionNameLabel = breakdownNutritionNameLabel;
    this.breakdownNutritionUnit = breakdownNutritionUnit;
    this.breakdownNutritionValue = breakdownNutritionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakdownNutritionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreakdownNutritionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand below. That way bind receives
    // the layout's own root. Passing attachToParent straight to inflate would make it return the
    // parent instead.
    View root = inflater.inflate(R.layout.breakdown_nutrition_item, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent may be true only with a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakdownNutritionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // id that was not found. The block returns only when all five views exist.
    missingId: {
      id = R.id.breakdown_nutrition_image;
      ImageView breakdownNutritionImage = ViewBindings.findChildViewById(rootView, id);
      if (breakdownNutritionImage == null) {
        break missingId;
      }

      id = R.id.breakdown_nutrition_meal_name;
      TextView breakdownNutritionMealName = ViewBindings.findChildViewById(rootView, id);
      if (breakdownNutritionMealName == null) {
        break missingId;
      }

      id = R.id.breakdown_nutrition_name_label;
      TextView breakdownNutritionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (breakdownNutritionNameLabel == null) {
        break missingId;
      }

      id = R.id.breakdown_nutrition_unit;
      TextView breakdownNutritionUnit = ViewBindings.findChildViewById(rootView, id);
      if (breakdownNutritionUnit == null) {
        break missingId;
      }

      id = R.id.breakdown_nutrition_value;
      TextView breakdownNutritionValue = ViewBindings.findChildViewById(rootView, id);
      if (breakdownNutritionValue == null) {
        break missingId;
      }

      return new BreakdownNutritionItemBinding((ConstraintLayout) rootView, breakdownNutritionImage, breakdownNutritionMealName, breakdownNutritionNameLabel, breakdownNutritionUnit, breakdownNutritionValue);
    }
    // The message shows the missing view's resource name instead of its raw int value, so a
    // missing meal-name view is named in the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
