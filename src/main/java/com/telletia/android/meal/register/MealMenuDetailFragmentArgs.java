/*
 * Reads the five navigation arguments of the meal menu detail screen from a Bundle into a private
 * map and exposes them through typed getters. fromBundle is the only way to get an instance, and
 * it throws IllegalArgumentException for any missing key and for a null WhereFrom or DetailType.
 * After it returns, all five keys are present and those two values are non-null, while the other
 * three strings may still be null. equals, hashCode and toString all read through the getters.
 */
package com.telletia.android.meal.register;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType;

import java.io.Serializable;
import java.util.HashMap;

public class MealMenuDetailFragmentArgs implements NavArgs {
  /**
   * Keys match the Bundle keys; values are Strings or a MealMenuDetailFragmentType, and the
   * getters cast them back.
   */
  @SuppressWarnings("FieldCanBeLocal")
  private final HashMap arguments = new HashMap();

  private MealMenuDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MealMenuDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MealMenuDetailFragmentArgs __result = new MealMenuDetailFragmentArgs();
    // Set before the reads so that DetailType, fetched with the untyped get, can be unparcelled or
    // deserialized with this app's classes.
    bundle.setClassLoader(MealMenuDetailFragmentArgs.class.getClassLoader());
    // Like the next two strings, only presence is required; getString gives null for a null or
    // non-String value, and that null is stored.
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
    // Unlike the first three strings, WhereFrom must be non-null: a present key holding null, or a
    // non-String value that getString turns into null, throws.
    if (bundle.containsKey("WhereFrom")) {
      String WhereFrom;
      WhereFrom = bundle.getString("WhereFrom");
      if (WhereFrom == null) {
        throw new IllegalArgumentException("Argument \"WhereFrom\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("WhereFrom", WhereFrom);
    } else {
      throw new IllegalArgumentException("Required argument \"WhereFrom\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("DetailType")) {
      MealMenuDetailFragmentType DetailType;
      // Checks the class itself, not the value; if MealMenuDetailFragmentType implemented neither
      // interface, every call with this key present would throw UnsupportedOperationException. Any
      // Java enum passes, since enums are Serializable.
      if (Parcelable.class.isAssignableFrom(MealMenuDetailFragmentType.class) || Serializable.class.isAssignableFrom(MealMenuDetailFragmentType.class)) {
        // Read with the untyped get and cast, so a value of another type throws ClassCastException
        // here instead of turning into null.
        DetailType = (MealMenuDetailFragmentType) bundle.get("DetailType");
      } else {
        throw new UnsupportedOperationException(MealMenuDetailFragmentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key mapped to null is rejected in the same way as a null WhereFrom.
      if (DetailType == null) {
        throw new IllegalArgumentException("Argument \"DetailType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("DetailType", DetailType);
    } else {
      throw new IllegalArgumentException("Required argument \"DetailType\" is missing and does not have an android:defaultValue");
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

  /**
   * The NonNull mark holds because fromBundle refuses null for this key.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getWhereFrom(

  ) {
    return (String) arguments.get("WhereFrom");
  }

  /**
   * Same non-null guarantee as getWhereFrom; returns the very object that fromBundle put in the
   * map.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public MealMenuDetailFragmentType getDetailType(

  ) {
    return (MealMenuDetailFragmentType) arguments.get("DetailType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MealMenuDetailFragmentArgs that = (MealMenuDetailFragmentArgs) object;
    // For each of the five arguments in order, compares key presence and then value, returning
    // false on the first difference; equality of DetailType rests on that type's own equals.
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
    if (arguments.containsKey("WhereFrom") != that.arguments.containsKey("WhereFrom")) {
      return false;
    }
    if (getWhereFrom() != null ? !getWhereFrom().equals(that.getWhereFrom()) : that.getWhereFrom() != null) {
      return false;
    }
    if (arguments.containsKey("DetailType") != that.arguments.containsKey("DetailType")) {
      return false;
    }
    if (getDetailType() != null ? !getDetailType().equals(that.getDetailType()) : that.getDetailType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same 31-based fold as the other args class, with null as 0: three null strings give 1, 31,
    // 961, 29791 before the WhereFrom and DetailType hash codes are folded in, and int overflow
    // simply wraps.
    int result = 1;
    result = 31 * result + (getMealDetail() != null ? getMealDetail().hashCode() : 0);
    result = 31 * result + (getSelectedDateYYYYMMDD() != null ? getSelectedDateYYYYMMDD().hashCode() : 0);
    result = 31 * result + (getSelectedMealTimingNumber() != null ? getSelectedMealTimingNumber().hashCode() : 0);
    result = 31 * result + (getWhereFrom() != null ? getWhereFrom().hashCode() : 0);
    result = 31 * result + (getDetailType() != null ? getDetailType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // DetailType prints through its own toString.
    return "MealMenuDetailFragmentArgs{"
        + "MealDetail=" + getMealDetail()
        + ", selectedDateYYYYMMDD=" + getSelectedDateYYYYMMDD()
        + ", selectedMealTimingNumber=" + getSelectedMealTimingNumber()
        + ", WhereFrom=" + getWhereFrom()
        + ", DetailType=" + getDetailType()
        + "}";
  }
}
