/*
 * Reads the four navigation arguments of the editable meal detail screen out of a Bundle, checks
 * that each key is present, and keeps them in a private map that the typed getters read. The
 * constructor is private, so instances come only from fromBundle, and once it returns the map
 * holds all four keys. equals, hashCode and toString all read through the getters, so two objects
 * built from bundles with the same values compare equal and hash alike.
 */
package com.telletia.android.meal.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditableMealMenuDetailFragmentArgs implements NavArgs {
  /**
   * Keyed by the same strings as the Bundle; values are Strings, which may be null, or a boxed
   * Boolean, and each getter casts its value back to its own type.
   */
  @SuppressWarnings("FieldCanBeLocal")
  private final HashMap arguments = new HashMap();

  private EditableMealMenuDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditableMealMenuDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditableMealMenuDetailFragmentArgs __result = new EditableMealMenuDetailFragmentArgs();
    // Set before any value is read, so the bundle unparcels with this app's classes.
    bundle.setClassLoader(EditableMealMenuDetailFragmentArgs.class.getClassLoader());
    // Required here means only that the key exists: getString returns null for a key mapped to
    // null or to a non-String value, and that null is stored as is.
    if (bundle.containsKey("MealDetail")) {
      String mealDetail;
      mealDetail = bundle.getString("MealDetail");
      __result.arguments.put("MealDetail", mealDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"MealDetail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedDateYYYYMMDD")) {
      String selectedDateYYYYMMDD;
      selectedDateYYYYMMDD = bundle.getString("selectedDateYYYYMMDD");
      __result.arguments.put("selectedDateYYYYMMDD", selectedDateYYYYMMDD);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedDateYYYYMMDD\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedMealTimingNumber")) {
      String selectedMealTimingNumber;
      selectedMealTimingNumber = bundle.getString("selectedMealTimingNumber");
      __result.arguments.put("selectedMealTimingNumber", selectedMealTimingNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedMealTimingNumber\" is missing and does not have an android:defaultValue");
    }
    // getBoolean yields false when the value under the key is not a boolean, so a present but
    // mistyped key reads as false instead of throwing.
    if (bundle.containsKey("isFromTop")) {
      boolean isFromTop;
      isFromTop = bundle.getBoolean("isFromTop");
      __result.arguments.put("isFromTop", isFromTop);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromTop\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMealDetail(

  ) {
    return (String) arguments.get("MealDetail");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSelectedDateYYYYMMDD(

  ) {
    return (String) arguments.get("selectedDateYYYYMMDD");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSelectedMealTimingNumber(

  ) {
    return (String) arguments.get("selectedMealTimingNumber");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromTop(

  ) {
    // The unboxing cast depends on fromBundle always putting this key; an absent entry would make
    // it throw NullPointerException.
    return (boolean) arguments.get("isFromTop");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EditableMealMenuDetailFragmentArgs that = (EditableMealMenuDetailFragmentArgs) object;
    // For each argument in turn, compares key presence and then value, and returns false at the
    // first difference; two null strings count as equal.
    if (arguments.containsKey("MealDetail") != that.arguments.containsKey("MealDetail")) {
      return false;
    }
    if (getMealDetail() != null ? !getMealDetail().equals(that.getMealDetail()) : that.getMealDetail() != null) {
      return false;
    }
    if (arguments.containsKey("selectedDateYYYYMMDD") != that.arguments.containsKey("selectedDateYYYYMMDD")) {
      return false;
    }
    if (getSelectedDateYYYYMMDD() != null ? !getSelectedDateYYYYMMDD().equals(that.getSelectedDateYYYYMMDD()) : that.getSelectedDateYYYYMMDD() != null) {
      return false;
    }
    if (arguments.containsKey("selectedMealTimingNumber") != that.arguments.containsKey("selectedMealTimingNumber")) {
      return false;
    }
    if (getSelectedMealTimingNumber() != null ? !getSelectedMealTimingNumber().equals(that.getSelectedMealTimingNumber()) : that.getSelectedMealTimingNumber() != null) {
      return false;
    }
    if (arguments.containsKey("isFromTop") != that.arguments.containsKey("isFromTop")) {
      return false;
    }
    if (getIsFromTop() != that.getIsFromTop()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four values with the multiply-by-31 scheme, counting null as 0 and true as 1; with
    // three null strings and isFromTop true, the steps are 1, 31, 961, 29791, then 31*29791+1 =
    // 923522.
    int result = 1;
    result = 31 * result + (getMealDetail() != null ? getMealDetail().hashCode() : 0);
    result = 31 * result + (getSelectedDateYYYYMMDD() != null ? getSelectedDateYYYYMMDD().hashCode() : 0);
    result = 31 * result + (getSelectedMealTimingNumber() != null ? getSelectedMealTimingNumber().hashCode() : 0);
    result = 31 * result + (getIsFromTop() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Null strings print as the word null.
    return "EditableMealMenuDetailFragmentArgs{"
        + "MealDetail=" + getMealDetail()
        + ", selectedDateYYYYMMDD=" + getSelectedDateYYYYMMDD()
        + ", selectedMealTimingNumber=" + getSelectedMealTimingNumber()
        + ", isFromTop=" + getIsFromTop()
        + "}";
  }
}
