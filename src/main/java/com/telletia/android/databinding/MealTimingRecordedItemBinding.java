/*
 * Gives typed access to one recorded meal entry: a FrameLayout root holding a LinearLayout and
 * eight text views for the menu name, calorie and nutrient figures. bind finds all nine children
 * in a fixed order, casts the root to FrameLayout, and hands everything to the private
 * constructor, which only stores them. A missing child stops the search at once, and bind throws a
 * NullPointerException naming it. Callers therefore get either a fully filled binding or none.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class MealTimingRecordedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout mealTimingRecorded;

  @NonNull
  public final TextView mealTimingRecordedCalorie;

  @NonNull
  public final TextView mealTimingRecordedCarbohydrate;

  @NonNull
  public final TextView mealTimingRecordedFiber;

  @NonNull
  public final TextView mealTimingRecordedLipid;

  @NonNull
  public final TextView mealTimingRecordedMenuName;

  @NonNull
  public final TextView mealTimingRecordedProtein;

  @NonNull
  public final TextView mealTimingRecordedSalt;

  @NonNull
  public final TextView mealTimingRecordedSugar;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private MealTimingRecordedItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mealTimingRecorded, @NonNull TextView mealTimingRecordedCalorie,
      @NonNull TextView mealTimingRecordedCarbohydrate, @NonNull TextView mealTimingRecordedFiber,
      @NonNull TextView mealTimingRecordedLipid, @NonNull TextView mealTimingRecordedMenuName,
      @NonNull TextView mealTimingRecordedProtein, @NonNull TextView mealTimingRecordedSalt,
      @NonNull TextView mealTimingRecordedSugar) {
    this.rootView = rootView;
    this.mealTimingRecorded = mealTimingRecorded;
    this.mealTimingRecordedCalorie = mealTimingRecordedCalorie;
    this.mealTimingRecordedCarbohydrate = mealTimingRecordedCarbohydrate;
    this.mealTimingRecordedFiber = mealTimingRecordedFiber;
    this.mealTimingRecordedLipid = mealTimingRecordedLipid;
    this.mealTimingRecordedMenuName = mealTimingRecordedMenuName;
    this.mealTimingRecordedProtein = mealTimingRecordedProtein;
    this.mealTimingRecordedSalt = mealTimingRecordedSalt;
    this.mealTimingRecordedSugar = mealTimingRecordedSugar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealTimingRecordedItemBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id first, and a null result leaves the block with id on the missing view.
    // For example, id is R.id.meal_timing_recorded_salt if that text is absent while the seven
    // searches before it succeeded.
    missingId: {
      id = R.id.meal_timing_recorded;
      LinearLayout mealTimingRecorded = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingRecorded == null) {
        break missingId;
      }

      id = R.id.meal_timing_recorded_calorie;
      TextView mealTimingRecordedCalorie = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingRecordedCalorie == null) {
        break missingId;
      }

      id = R.id.meal_timing_recorded_carbohydrate;
      TextView mealTimingRecordedCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingRecordedCarbohydrate == null) {
        break missingId;
      }

      id = R.id.meal_timing_recorded_fiber;
      TextView mealTimingRecordedFiber = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingRecordedFiber == null) {
        break missingId;
      }

      id = R.id.meal_timing_recorded_lipid;
      TextView mealTimingRecordedLipid = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingRecordedLipid == null) {
        break missingId;
      }

      id = R.id.meal_timing_recorded_menu_name;
      TextView mealTimingRecordedMenuName = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingRecordedMenuName == null) {
        break missingId;
      }

      id = R.id.meal_timing_recorded_protein;
      TextView mealTimingRecordedProtein = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingRecordedProtein == null) {
        break missingId;
      }

      id = R.id.meal_timing_recorded_salt;
      TextView mealTimingRecordedSalt = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingRecordedSalt == null) {
        break missingId;
      }

      id = R.id.meal_timing_recorded_sugar;
      TextView mealTimingRecordedSugar = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingRecordedSugar == null) {
        break missingId;
      }

      // The cast comes after all nine lookups, so a non-FrameLayout root throws ClassCastException
      // only when every child exists.
      return new MealTimingRecordedItemBinding((FrameLayout) rootView, mealTimingRecorded,
          mealTimingRecordedCalorie, mealTimingRecordedCarbohydrate, mealTimingRecordedFiber,
          mealTimingRecordedLipid, mealTimingRecordedMenuName, mealTimingRecordedProtein,
          mealTimingRecordedSalt, mealTimingRecordedSugar);
    }
    // Turns the id left by the break into its resource name, so the message identifies which of
    // the nine views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
