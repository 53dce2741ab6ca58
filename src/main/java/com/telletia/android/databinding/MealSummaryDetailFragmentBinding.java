/*
 * Holds typed references to the views of the meal summary detail screen: five timing buttons,
 * their toggle group, a nutrient list and a progress bar. inflate builds the layout from
 * R.layout.meal_summary_detail_fragment and then calls bind. bind looks up each required child in
 * a fixed order and throws at the first one that is absent, naming that view's resource. Only
 * after all eight lookups succeed does bind cast the root to ConstraintLayout and build the
 * instance, so every field is non-null.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class MealSummaryDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mealTimingAll;

  @NonNull
  public final MaterialButton mealTimingDinner;

  @NonNull
  public final MaterialButton mealTimingLunch;

  @NonNull
  public final MaterialButton mealTimingMorning;

  @NonNull
  public final MaterialButton mealTimingSnack;

  @NonNull
  public final MaterialButtonToggleGroup mealTimingToggle;

  @NonNull
  public final RecyclerView nutrientSummaryList;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so callers go through inflate or bind, which supply only non-null views found under
   * the root.
   */
  private MealSummaryDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mealTimingAll, @NonNull MaterialButton mealTimingDinner,
      @NonNull MaterialButton mealTimingLunch, @NonNull MaterialButton mealTimingMorning,
      @NonNull MaterialButton mealTimingSnack,
      @NonNull MaterialButtonToggleGroup mealTimingToggle,
      @NonNull RecyclerView nutrientSummaryList, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.mealTimingAll = mealTimingAll;
    this.mealTimingDinner = mealTimingDinner;
    this.mealTimingLunch = mealTimingLunch;
    this.mealTimingMorning = mealTimingMorning;
    this.mealTimingSnack = mealTimingSnack;
    this.mealTimingToggle = mealTimingToggle;
    this.nutrientSummaryList = nutrientSummaryList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealSummaryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout parameters, and
    // the view is added by hand below only when asked. attachToParent true therefore needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.meal_summary_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking any required
    // id fails here after a possible addView.
    return bind(root);
  }

  @NonNull
  public static MealSummaryDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a null result, which breaks out of this block, leaves id
    // naming the missing view. For example, with meal_timing_lunch absent, id holds
    // R.id.meal_timing_lunch when control reaches the throw.
    missingId: {
      id = R.id.meal_timing_all;
      MaterialButton mealTimingAll = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingAll == null) {
        break missingId;
      }

      id = R.id.meal_timing_dinner;
      MaterialButton mealTimingDinner = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingDinner == null) {
        break missingId;
      }

      id = R.id.meal_timing_lunch;
      MaterialButton mealTimingLunch = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingLunch == null) {
        break missingId;
      }

      id = R.id.meal_timing_morning;
      MaterialButton mealTimingMorning = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingMorning == null) {
        break missingId;
      }

      id = R.id.meal_timing_snack;
      MaterialButton mealTimingSnack = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingSnack == null) {
        break missingId;
      }

      id = R.id.meal_timing_toggle;
      MaterialButtonToggleGroup mealTimingToggle = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingToggle == null) {
        break missingId;
      }

      id = R.id.nutrient_summary_list;
      RecyclerView nutrientSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSummaryList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new MealSummaryDetailFragmentBinding((ConstraintLayout) rootView, mealTimingAll,
          mealTimingDinner, mealTimingLunch, mealTimingMorning, mealTimingSnack, mealTimingToggle,
          nutrientSummaryList, progress);
    }
    // Reached only through a break. The id becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
