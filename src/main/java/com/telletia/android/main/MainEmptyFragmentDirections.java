/*
 * Each static method returns a NavDirections whose action id and argument Bundle the NavController
 * uses to navigate. The screen's own action checks its two non-null arguments when it is built, so
 * a null fails where the action is created instead of in the destination. The second method only
 * forwards to the graph-wide directions.
 */
package com.telletia.android.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.telletia.android.MainNavigationGraphDirections;
import com.telletia.android.R;
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType;

import java.io.Serializable;

/**
 * The actions that leave the empty main destination: its own action to the meal menu detail, and
 * the graph's global action to the editable detail.
 */
public class MainEmptyFragmentDirections {
  /**
   * Private, so the class serves only as a holder of the static methods.
   */
  private MainEmptyFragmentDirections() {
  }

  @NonNull
  public static ActionMainEmptyFragmentToMealMenuDetailFragment actionMainEmptyFragmentToMealMenuDetailFragment(
      @Nullable String MealDetail, @Nullable String selectedDateYYYYMMDD,
      @Nullable String selectedMealTimingNumber, @NonNull String WhereFrom,
      @NonNull MealMenuDetailFragmentType DetailType) {
    return new ActionMainEmptyFragmentToMealMenuDetailFragment(MealDetail, selectedDateYYYYMMDD, selectedMealTimingNumber, WhereFrom, DetailType);
  }

  @NonNull
  public static MainNavigationGraphDirections.ActionToEditableMealMenuDetailFragment actionToEditableMealMenuDetailFragment(
      @Nullable String MealDetail, @Nullable String selectedDateYYYYMMDD,
      @Nullable String selectedMealTimingNumber, boolean isFromTop) {
    // The action id and arguments come from MainNavigationGraphDirections, not from this class.
    return MainNavigationGraphDirections.actionToEditableMealMenuDetailFragment(MealDetail, selectedDateYYYYMMDD, selectedMealTimingNumber, isFromTop);
  }

  public static class ActionMainEmptyFragmentToMealMenuDetailFragment implements NavDirections {
    private final Bundle arguments = new Bundle();

    private ActionMainEmptyFragmentToMealMenuDetailFragment(@Nullable String MealDetail,
        @Nullable String selectedDateYYYYMMDD, @Nullable String selectedMealTimingNumber,
        @NonNull String WhereFrom, @NonNull MealMenuDetailFragmentType DetailType) {
      // @NonNull is only an annotation and Java callers can still pass null; these checks turn
      // that into an IllegalArgumentException when the action is built.
      if (WhereFrom == null) {
        throw new IllegalArgumentException("Argument \"WhereFrom\" is marked as non-null but was passed a null value.");
      }
      if (DetailType == null) {
        throw new IllegalArgumentException("Argument \"DetailType\" is marked as non-null but was passed a null value.");
      }
      // Bundle keys match the argument names exactly, including the capitalised MealDetail,
      // WhereFrom and DetailType, and the three nullable strings may be stored as null.
      arguments.putString("MealDetail", MealDetail);
      arguments.putString("selectedDateYYYYMMDD", selectedDateYYYYMMDD);
      arguments.putString("selectedMealTimingNumber", selectedMealTimingNumber);
      arguments.putString("WhereFrom", WhereFrom);
      // DetailType is stored with putSerializable, so the destination has to read it back as a
      // Serializable under the same key.
      arguments.putSerializable("DetailType", (Serializable) DetailType);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainEmptyFragment_to_mealMenuDetailFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Returns the same Bundle every time rather than a copy, so changing it changes this
      // action's arguments.
      return arguments;
    }
  }
}
