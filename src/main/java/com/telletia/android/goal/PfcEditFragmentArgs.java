/*
 * Rebuilds the five PFC edit arguments from a navigation Bundle, the one written by
 * GoalFragmentDirections.ActionGoalFragmentToPfcEditFragment.getArguments. fromBundle is the only
 * way to get an instance. It requires each key and a non-null string for it, in a fixed order, and
 * throws IllegalArgumentException on the first failure, so no partly filled object escapes. The
 * getters return the stored strings, and equals, hashCode and toString are based on all five
 * values.
 */
package com.telletia.android.goal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PfcEditFragmentArgs implements NavArgs {
  @SuppressWarnings("WeakerAccess")
  private final HashMap arguments = new HashMap();

  private PfcEditFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PfcEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PfcEditFragmentArgs __result = new PfcEditFragmentArgs();
    // Sets the class loader used if the bundle's contents must be unparcelled, before any key is
    // read.
    bundle.setClassLoader(PfcEditFragmentArgs.class.getClassLoader());
    // A missing key and a null value are reported differently. An absent key throws the "Required
    // argument" message. A present key whose value is null, or not a String (getString then
    // returns null), throws the "non-null" message.
    if (bundle.containsKey("NutritionData")) {
      String NutritionData;
      NutritionData = bundle.getString("NutritionData");
      if (NutritionData == null) {
        throw new IllegalArgumentException("Argument \"NutritionData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("NutritionData", NutritionData);
    } else {
      throw new IllegalArgumentException("Required argument \"NutritionData\" is missing and does not have an android:defaultValue");
    }
    // The same check repeats for each remaining key. The first problem found stops the whole read,
    // so later keys are not inspected.
    if (bundle.containsKey("PfcBalance")) {
      String PfcBalance;
      PfcBalance = bundle.getString("PfcBalance");
      if (PfcBalance == null) {
        throw new IllegalArgumentException("Argument \"PfcBalance\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("PfcBalance", PfcBalance);
    } else {
      throw new IllegalArgumentException("Required argument \"PfcBalance\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("PresetNutritionData")) {
      String PresetNutritionData;
      PresetNutritionData = bundle.getString("PresetNutritionData");
      if (PresetNutritionData == null) {
        throw new IllegalArgumentException("Argument \"PresetNutritionData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("PresetNutritionData", PresetNutritionData);
    } else {
      throw new IllegalArgumentException("Required argument \"PresetNutritionData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("PresetPfcBalance")) {
      String PresetPfcBalance;
      PresetPfcBalance = bundle.getString("PresetPfcBalance");
      if (PresetPfcBalance == null) {
        throw new IllegalArgumentException("Argument \"PresetPfcBalance\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("PresetPfcBalance", PresetPfcBalance);
    } else {
      throw new IllegalArgumentException("Required argument \"PresetPfcBalance\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("PfcPercentageRange")) {
      String PfcPercentageRange;
      PfcPercentageRange = bundle.getString("PfcPercentageRange");
      if (PfcPercentageRange == null) {
        throw new IllegalArgumentException("Argument \"PfcPercentageRange\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("PfcPercentageRange", PfcPercentageRange);
    } else {
      throw new IllegalArgumentException("Required argument \"PfcPercentageRange\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNutritionData() {
    // Never returns null for an instance from fromBundle, which stored a checked non-null value
    // under each key.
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
    PfcEditFragmentArgs that = (PfcEditFragmentArgs) object;
    if (arguments.containsKey("NutritionData") != that.arguments.containsKey("NutritionData")) {
      return false;
    }
    // Compares string contents. The containsKey checks before it always agree for instances from
    // fromBundle, since it stores all five keys.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the five strings with the same multiply-by-31 fold used in GoalFragmentDirections,
    // in declaration order. Swapping the NutritionData and PfcBalance values therefore generally
    // gives a different hash.
    result = 31 * result + (getNutritionData() != null ? getNutritionData().hashCode() : 0);
    result = 31 * result + (getPfcBalance() != null ? getPfcBalance().hashCode() : 0);
    result = 31 * result + (getPresetNutritionData() != null ? getPresetNutritionData().hashCode() : 0);
    result = 31 * result + (getPresetPfcBalance() != null ? getPresetPfcBalance().hashCode() : 0);
    result = 31 * result + (getPfcPercentageRange() != null ? getPfcPercentageRange().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Debug text lists the five values in declaration order. No action id appears, because this
    // object carries only the received arguments.
    return "PfcEditFragmentArgs{"
        + "NutritionData=" + getNutritionData()
        + ", PfcBalance=" + getPfcBalance()
        + ", PresetNutritionData=" + getPresetNutritionData()
        + ", PresetPfcBalance=" + getPresetPfcBalance()
        + ", PfcPercentageRange=" + getPfcPercentageRange()
        + "}";
  }
}
