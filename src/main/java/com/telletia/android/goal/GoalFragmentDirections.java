/*
 * Builds the navigation action from the goal screen to the PFC edit screen. The static factory
 * wraps five required strings in ActionGoalFragmentToPfcEditFragment, which rejects null for each
 * one and keeps them in a map. getArguments copies them into a Bundle under the same keys that
 * PfcEditFragmentArgs.fromBundle reads back on the receiving side. The navigation library uses
 * that Bundle together with getActionId to perform the move. equals and hashCode cover all five
 * strings plus the action id, so two actions built from equal strings are equal.
 */
package com.telletia.android.goal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telletia.android.R;

import java.util.HashMap;

public class GoalFragmentDirections {
  /**
   * This is the only public way to create the action, because its constructor is private. The
   * argument order here must stay aligned with the constructor: all five parameters are Strings,
   * so a swap would still compile and would silently mix the values up.
   */
  @NonNull
  public static ActionGoalFragmentToPfcEditFragment actionGoalFragmentToPfcEditFragment(
      @NonNull String NutritionData, @NonNull String PfcBalance,
      @NonNull String PresetNutritionData, @NonNull String PresetPfcBalance,
      @NonNull String PfcPercentageRange) {
    return new ActionGoalFragmentToPfcEditFragment(NutritionData, PfcBalance, PresetNutritionData, PresetPfcBalance, PfcPercentageRange);
  }

  public static class ActionGoalFragmentToPfcEditFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Its keys are the same literal strings used as Bundle
     * keys, so renaming one means changing it in getArguments, the getters and PfcEditFragmentArgs
     * together.
     */
    private final HashMap arguments = new HashMap();

    private ActionGoalFragmentToPfcEditFragment(@NonNull String NutritionData,
        @NonNull String PfcBalance, @NonNull String PresetNutritionData,
        @NonNull String PresetPfcBalance, @NonNull String PfcPercentageRange) {
      // Each argument is checked and stored in turn. A null in a later parameter throws after the
      // earlier ones are already stored, but the half-built object is never returned.
      if (NutritionData == null) {
        throw new IllegalArgumentException("Argument \"NutritionData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NutritionData", NutritionData);
      if (PfcBalance == null) {
        throw new IllegalArgumentException("Argument \"PfcBalance\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PfcBalance", PfcBalance);
      if (PresetNutritionData == null) {
        throw new IllegalArgumentException("Argument \"PresetNutritionData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PresetNutritionData", PresetNutritionData);
      if (PresetPfcBalance == null) {
        throw new IllegalArgumentException("Argument \"PresetPfcBalance\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PresetPfcBalance", PresetPfcBalance);
      if (PfcPercentageRange == null) {
        throw new IllegalArgumentException("Argument \"PfcPercentageRange\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PfcPercentageRange", PfcPercentageRange);
    }

    @SuppressWarnings({"unchecked", "RedundantSuppression"})
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is made on each call, so a caller can change the result without affecting
      // this action. Each containsKey guard passes, because the constructor stores all five keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("NutritionData")) {
        String NutritionData = (String) arguments.get("NutritionData");
        __result.putString("NutritionData", NutritionData);
      }
      if (arguments.containsKey("PfcBalance")) {
        String PfcBalance = (String) arguments.get("PfcBalance");
        __result.putString("PfcBalance", PfcBalance);
      }
      if (arguments.containsKey("PresetNutritionData")) {
        String PresetNutritionData = (String) arguments.get("PresetNutritionData");
        __result.putString("PresetNutritionData", PresetNutritionData);
      }
      if (arguments.containsKey("PresetPfcBalance")) {
        String PresetPfcBalance = (String) arguments.get("PresetPfcBalance");
        __result.putString("PresetPfcBalance", PresetPfcBalance);
      }
      if (arguments.containsKey("PfcPercentageRange")) {
        String PfcPercentageRange = (String) arguments.get("PfcPercentageRange");
        __result.putString("PfcPercentageRange", PfcPercentageRange);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action. It also takes part in equals and hashCode.
      return R.id.action_goalFragment_to_pfcEditFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNutritionData() {
      return (String) arguments.get("NutritionData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPfcBalance() {
      return (String) arguments.get("PfcBalance");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPresetNutritionData() {
      return (String) arguments.get("PresetNutritionData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPresetPfcBalance() {
      return (String) arguments.get("PresetPfcBalance");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPfcPercentageRange() {
      return (String) arguments.get("PfcPercentageRange");
    }

    @SuppressWarnings({"unchecked", "RedundantSuppression"})
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGoalFragmentToPfcEditFragment that = (ActionGoalFragmentToPfcEditFragment) object;
      if (arguments.containsKey("NutritionData") != that.arguments.containsKey("NutritionData")) {
        return false;
      }
      // Compares the two strings by content rather than by reference, and treats two nulls as
      // equal.
      if (getNutritionData() != null ? !getNutritionData().equals(that.getNutritionData()) : that.getNutritionData() != null) {
        return false;
      }
      if (arguments.containsKey("PfcBalance") != that.arguments.containsKey("PfcBalance")) {
        return false;
      }
      if (getPfcBalance() != null ? !getPfcBalance().equals(that.getPfcBalance()) : that.getPfcBalance() != null) {
        return false;
      }
      if (arguments.containsKey("PresetNutritionData") != that.arguments.containsKey("PresetNutritionData")) {
        return false;
      }
      if (getPresetNutritionData() != null ? !getPresetNutritionData().equals(that.getPresetNutritionData()) : that.getPresetNutritionData() != null) {
        return false;
      }
      if (arguments.containsKey("PresetPfcBalance") != that.arguments.containsKey("PresetPfcBalance")) {
        return false;
      }
      if (getPresetPfcBalance() != null ? !getPresetPfcBalance().equals(that.getPresetPfcBalance()) : that.getPresetPfcBalance() != null) {
        return false;
      }
      if (arguments.containsKey("PfcPercentageRange") != that.arguments.containsKey("PfcPercentageRange")) {
        return false;
      }
      if (getPfcPercentageRange() != null ? !getPfcPercentageRange().equals(that.getPfcPercentageRange()) : that.getPfcPercentageRange() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the fields with multiplier 31: start at 1, then for each field multiply the running
      // value by 31 and add the field's hash. Field order therefore changes the result, and int
      // overflow simply wraps.
      result = 31 * result + (getNutritionData() != null ? getNutritionData().hashCode() : 0);
      result = 31 * result + (getPfcBalance() != null ? getPfcBalance().hashCode() : 0);
      result = 31 * result + (getPresetNutritionData() != null ? getPresetNutritionData().hashCode() : 0);
      result = 31 * result + (getPresetPfcBalance() != null ? getPresetPfcBalance().hashCode() : 0);
      result = 31 * result + (getPfcPercentageRange() != null ? getPfcPercentageRange().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Used for logging and debugging; the action id prints as its raw int.
      return "ActionGoalFragmentToPfcEditFragment(actionId=" + getActionId() + "){"
          + "NutritionData=" + getNutritionData()
          + ", PfcBalance=" + getPfcBalance()
          + ", PresetNutritionData=" + getPresetNutritionData()
          + ", PresetPfcBalance=" + getPresetPfcBalance()
          + ", PfcPercentageRange=" + getPfcPercentageRange()
          + "}";
    }
  }
}
