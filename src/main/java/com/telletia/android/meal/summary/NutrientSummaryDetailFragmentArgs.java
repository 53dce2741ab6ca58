/*
 * Holds the three navigation arguments for the nutrient summary detail screen, read from a Bundle
 * into a private map keyed by argument name. The only way to get an instance is fromBundle, which
 * stores every argument or throws, so the getters, equals, hashCode and toString can all read the
 * map by the same three keys.
 */
package com.telletia.android.meal.summary;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NutrientSummaryDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value: two Strings and one boxed Integer. The getters cast
   * entries back to their types.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle and always hold all three keys.
   */
  private NutrientSummaryDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NutrientSummaryDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NutrientSummaryDetailFragmentArgs __result = new NutrientSummaryDetailFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(NutrientSummaryDetailFragmentArgs.class.getClassLoader());
    // Each of the three keys is required. A missing one throws IllegalArgumentException at once,
    // so a partly filled instance is never returned.
    if (bundle.containsKey("myPageIndexResponseJsonStr")) {
      String myPageIndexResponseJsonStr;
      // containsKey can be true while the stored value is null, so this String may be null, which
      // is why its getter is @Nullable.
      myPageIndexResponseJsonStr = bundle.getString("myPageIndexResponseJsonStr");
      __result.arguments.put("myPageIndexResponseJsonStr", myPageIndexResponseJsonStr);
    } else {
      throw new IllegalArgumentException("Required argument \"myPageIndexResponseJsonStr\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("dateStrYyyyMmDd")) {
      String dateStrYyyyMmDd;
      dateStrYyyyMmDd = bundle.getString("dateStrYyyyMmDd");
      __result.arguments.put("dateStrYyyyMmDd", dateStrYyyyMmDd);
    } else {
      throw new IllegalArgumentException("Required argument \"dateStrYyyyMmDd\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mealTimingNumber")) {
      int mealTimingNumber;
      // Stored boxed as Integer; getMealTimingNumber unboxes it, relying on fromBundle having put
      // the key.
      mealTimingNumber = bundle.getInt("mealTimingNumber");
      __result.arguments.put("mealTimingNumber", mealTimingNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"mealTimingNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NutrientSummaryDetailFragmentArgs that = (NutrientSummaryDetailFragmentArgs) object;
    // For each argument, first compares whether the key is present, then compares the values
    // null-safely, so two nulls count as equal.
    if (arguments.containsKey("myPageIndexResponseJsonStr") != that.arguments.containsKey("myPageIndexResponseJsonStr")) {
      return false;
    }
    if (getMyPageIndexResponseJsonStr() != null ? !getMyPageIndexResponseJsonStr().equals(that.getMyPageIndexResponseJsonStr()) : that.getMyPageIndexResponseJsonStr() != null) {
      return false;
    }
    if (arguments.containsKey("dateStrYyyyMmDd") != that.arguments.containsKey("dateStrYyyyMmDd")) {
      return false;
    }
    if (getDateStrYyyyMmDd() != null ? !getDateStrYyyyMmDd().equals(that.getDateStrYyyyMmDd()) : that.getDateStrYyyyMmDd() != null) {
      return false;
    }
    if (arguments.containsKey("mealTimingNumber") != that.arguments.containsKey("mealTimingNumber")) {
      return false;
    }
    if (getMealTimingNumber() != that.getMealTimingNumber()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier fold with 0 for a null String. For example, both Strings null
    // and mealTimingNumber 2 gives 31, then 961, then 31*961+2 = 29793.
    result = 31 * result + (getMyPageIndexResponseJsonStr() != null ? getMyPageIndexResponseJsonStr().hashCode() : 0);
    result = 31 * result + (getDateStrYyyyMmDd() != null ? getDateStrYyyyMmDd().hashCode() : 0);
    result = 31 * result + getMealTimingNumber();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMyPageIndexResponseJsonStr() {
    return (String) arguments.get("myPageIndexResponseJsonStr");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDateStrYyyyMmDd() {
    return (String) arguments.get("dateStrYyyyMmDd");
  }

  @SuppressWarnings("unchecked")
  public int getMealTimingNumber() {
    // Casts to int, so a missing key would fail while unboxing; fromBundle prevents that.
    return (int) arguments.get("mealTimingNumber");
  }

  @Override
  public String toString() {
    return "NutrientSummaryDetailFragmentArgs{"
        + "myPageIndexResponseJsonStr=" + getMyPageIndexResponseJsonStr()
        + ", dateStrYyyyMmDd=" + getDateStrYyyyMmDd()
        + ", mealTimingNumber=" + getMealTimingNumber()
        + "}";
  }
}
