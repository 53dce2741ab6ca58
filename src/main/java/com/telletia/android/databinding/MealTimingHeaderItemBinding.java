/*
 * Binds the header row for one meal timing. Its ConstraintLayout root carries an icon, a name,
 * calorie and meal-count texts with their units, add-food, suggestion and no-meal buttons, and a
 * vertical guideline. bind looks up these ten children in a fixed order, sets rlWholeMeal to the
 * root itself, and passes them all to the private constructor. The first missing child ends the
 * search and makes bind throw with that child's resource name, so a built instance holds every
 * view.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.button.MaterialButton;

public final class MealTimingHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addFoodButton;

  @NonNull
  public final TextView calorieUnit;

  @NonNull
  public final TextView calorieValue;

  /**
   * A Guideline is a view in the layout's tree, so bind finds and null-checks it like the visible
   * children.
   */
  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final MaterialButton foodSuggestionButton;

  @NonNull
  public final TextView mealCount;

  @NonNull
  public final TextView mealCountUnit;

  @NonNull
  public final ImageView mealTimingIcon;

  @NonNull
  public final TextView mealTimingName;

  @NonNull
  public final AppCompatImageButton noMealButton;

  /**
   * Not a child: bind fills it with the root cast to ConstraintLayout, so it and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout rlWholeMeal;

  /**
   * Private; only bind creates instances, after every lookup has returned non-null.
   */
  private MealTimingHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addFoodButton, @NonNull TextView calorieUnit,
      @NonNull TextView calorieValue, @NonNull Guideline centerVerticalGuideline,
      @NonNull MaterialButton foodSuggestionButton, @NonNull TextView mealCount,
      @NonNull TextView mealCountUnit, @NonNull ImageView mealTimingIcon,
      @NonNull TextView mealTimingName, @NonNull AppCompatImageButton noMealButton,
      @NonNull ConstraintLayout rlWholeMeal) {
    this.rootView = rootView;
    this.addFoodButton = addFoodButton;
    this.calorieUnit = calorieUnit;
    this.calorieValue = calorieValue;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.foodSuggestionButton = foodSuggestionButton;
    this.mealCount = mealCount;
    this.mealCountUnit = mealCountUnit;
    this.mealTimingIcon = mealTimingIcon;
    this.mealTimingName = mealTimingName;
    this.noMealButton = noMealButton;
    this.rlWholeMeal = rlWholeMeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealTimingHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id. A null result breaks out of the block, and the
    // code after it reads id to name the view. For example, if meal_count is missing, the five
    // views before it were found but id is R.id.meal_count at the throw.
    missingId: {
      id = R.id.add_food_button;
      MaterialButton addFoodButton = ViewBindings.findChildViewById(rootView, id);
      if (addFoodButton == null) {
        break missingId;
      }

      id = R.id.calorie_unit;
      TextView calorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (calorieUnit == null) {
        break missingId;
      }

      id = R.id.calorie_value;
      TextView calorieValue = ViewBindings.findChildViewById(rootView, id);
      if (calorieValue == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline;
      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.food_suggestion_button;
      MaterialButton foodSuggestionButton = ViewBindings.findChildViewById(rootView, id);
      if (foodSuggestionButton == null) {
        break missingId;
      }

      id = R.id.meal_count;
      TextView mealCount = ViewBindings.findChildViewById(rootView, id);
      if (mealCount == null) {
        break missingId;
      }

      id = R.id.meal_count_unit;
      TextView mealCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (mealCountUnit == null) {
        break missingId;
      }

      id = R.id.meal_timing_icon;
      ImageView mealTimingIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingIcon == null) {
        break missingId;
      }

      id = R.id.meal_timing_name;
      TextView mealTimingName = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingName == null) {
        break missingId;
      }

      id = R.id.no_meal_button;
      AppCompatImageButton noMealButton = ViewBindings.findChildViewById(rootView, id);
      if (noMealButton == null) {
        break missingId;
      }

      // The root is cast only after all ten searches pass. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout rlWholeMeal = (ConstraintLayout) rootView;

      return new MealTimingHeaderItemBinding((ConstraintLayout) rootView, addFoodButton, calorieUnit,
          calorieValue, centerVerticalGuideline, foodSuggestionButton, mealCount, mealCountUnit,
          mealTimingIcon, mealTimingName, noMealButton, rlWholeMeal);
    }
    // Only a break reaches this. The numeric id is turned into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
