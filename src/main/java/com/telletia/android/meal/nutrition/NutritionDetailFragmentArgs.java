/*
 * Reads and holds the four navigation arguments of a nutrition-detail screen: two strings, an int
 * and a non-null string id. fromBundle is the only way to get an instance. It copies each argument
 * from a Bundle into one map and fails with IllegalArgumentException when a key is missing. The
 * getters cast values back out of that map, and equals, hashCode and toString are built from those
 * getters.
 */
package com.telletia.android.meal.nutrition;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NutritionDetailFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. After fromBundle it always holds all four keys, so no
     * getter finds a missing key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The private constructor leaves fromBundle as the only way to create an instance, which is
     * what guarantees the four keys.
     */
    @SuppressWarnings("unchecked")
    private NutritionDetailFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NutritionDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NutritionDetailFragmentArgs __result = new NutritionDetailFragmentArgs();
        // Sets the loader the bundle uses to unparcel its contents before any value is read below.
        bundle.setClassLoader(NutritionDetailFragmentArgs.class.getClassLoader());
        // Keys are checked in the order written, and the first missing one throws without
        // examining the rest. A present key mapped to null passes here and is stored as null,
        // which is why this getter is @Nullable.
        if (bundle.containsKey("myPageIndexResponseJsonStr")) {
            String myPageIndexResponseJsonStr;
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
            // Bundle.getInt returns 0 when the stored value is not an int, so a wrongly typed
            // entry becomes 0 instead of failing.
            mealTimingNumber = bundle.getInt("mealTimingNumber");
            __result.arguments.put("mealTimingNumber", mealTimingNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"mealTimingNumber\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("nutritionInfoId")) {
            String nutritionInfoId;
            nutritionInfoId = bundle.getString("nutritionInfoId");
            // Unlike the other two strings, this one is rejected when present but null, so
            // getNutritionInfoId can be @NonNull.
            if (nutritionInfoId == null) {
                throw new IllegalArgumentException("Argument \"nutritionInfoId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("nutritionInfoId", nutritionInfoId);
        } else {
            throw new IllegalArgumentException("Required argument \"nutritionInfoId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMyPageIndexResponseJsonStr(
            ) {
        return (String) arguments.get("myPageIndexResponseJsonStr");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDateStrYyyyMmDd(
            ) {
        return (String) arguments.get("dateStrYyyyMmDd");
    }

    @SuppressWarnings("unchecked")
    public int getMealTimingNumber(
            ) {
        // The unboxing cast always finds an Integer, because fromBundle always stores one under
        // this key.
        return (int) arguments.get("mealTimingNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNutritionInfoId(
            ) {
        return (String) arguments.get("nutritionInfoId");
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
        NutritionDetailFragmentArgs that = (NutritionDetailFragmentArgs) object;
        // Both objects always hold all four keys, so these presence checks always match; equality
        // is decided by the value comparisons that follow.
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
        // Compared as primitive ints, so no null handling is needed.
        if (getMealTimingNumber() != that.getMealTimingNumber()) {
            return false;
        }
        if (arguments.containsKey("nutritionInfoId") != that.arguments.containsKey("nutritionInfoId")) {
            return false;
        }
        if (getNutritionInfoId() != null ? !getNutritionInfoId().equals(that.getNutritionInfoId()) : that.getNutritionInfoId() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Null strings add 0. Example: both JSON and date strings null, mealTimingNumber 2 and
        // nutritionInfoId "a" give 1 → 31 → 961 → 961·31+2 = 29793 → 29793·31+97 = 923680.
        int result = 1;
        result = 31 * result + (getMyPageIndexResponseJsonStr() != null ? getMyPageIndexResponseJsonStr().hashCode() : 0);
        result = 31 * result + (getDateStrYyyyMmDd() != null ? getDateStrYyyyMmDd().hashCode() : 0);
        result = 31 * result + getMealTimingNumber();
        result = 31 * result + (getNutritionInfoId() != null ? getNutritionInfoId().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Null string arguments appear as the text "null".
        return "NutritionDetailFragmentArgs{"
                + "myPageIndexResponseJsonStr=" + getMyPageIndexResponseJsonStr()
                + ", dateStrYyyyMmDd=" + getDateStrYyyyMmDd()
                + ", mealTimingNumber=" + getMealTimingNumber()
                + ", nutritionInfoId=" + getNutritionInfoId()
                + "}";
    }
}
