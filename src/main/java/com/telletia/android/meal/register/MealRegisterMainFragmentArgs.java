/*
 * Holds the navigation arguments for the meal register main screen, copied from a Bundle into a
 * map keyed by the same strings the Bundle uses. fromBundle is the only way to build an instance,
 * since the constructor is private. It requires the meal position and date keys, and fills in -1
 * when the first tab position is absent. The getters unbox values from the map, and equals,
 * hashCode and toString all go through those getters.
 */
package com.telletia.android.meal.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MealRegisterMainFragmentArgs implements NavArgs {
  /**
   * Raw map from key to boxed value; each key is written once in fromBundle and never changed
   * afterwards, so an instance does not change after it is built.
   */
  private final HashMap arguments = new HashMap();

  private MealRegisterMainFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MealRegisterMainFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MealRegisterMainFragmentArgs __result = new MealRegisterMainFragmentArgs();
    // Sets the class loader before any read so that values the bundle unmarshals can resolve this
    // app's classes.
    bundle.setClassLoader(MealRegisterMainFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("KEY_MEAL_POSITION")) {
      int KEY_MEAL_POSITION;
      KEY_MEAL_POSITION = bundle.getInt("KEY_MEAL_POSITION");
      __result.arguments.put("KEY_MEAL_POSITION", KEY_MEAL_POSITION);
    } else {
      // A missing required key throws here instead of defaulting, so navigating without the meal
      // position fails at once rather than later when the getter unboxes a missing value.
      throw new IllegalArgumentException("Required argument \"KEY_MEAL_POSITION\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("KEY_DATE")) {
      String KEY_DATE;
      // getString can return null when the key is present but holds null, which is why getKEYDATE
      // is marked Nullable even though the key is required.
      KEY_DATE = bundle.getString("KEY_DATE");
      __result.arguments.put("KEY_DATE", KEY_DATE);
    } else {
      throw new IllegalArgumentException("Required argument \"KEY_DATE\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("MEAL_REGISTER_FIRST_TAB_POSITION")) {
      int MEAL_REGISTER_FIRST_TAB_POSITION;
      MEAL_REGISTER_FIRST_TAB_POSITION = bundle.getInt("MEAL_REGISTER_FIRST_TAB_POSITION");
      __result.arguments.put("MEAL_REGISTER_FIRST_TAB_POSITION", MEAL_REGISTER_FIRST_TAB_POSITION);
    } else {
      // An absent tab position falls back to -1; for example, a bundle with only
      // KEY_MEAL_POSITION=2 and KEY_DATE gives getMEALREGISTERFIRSTTABPOSITION() == -1.
      __result.arguments.put("MEAL_REGISTER_FIRST_TAB_POSITION", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getKEYMEALPOSITION() {
    // Unboxes the stored Integer; it is never missing here, because fromBundle either stores it or
    // throws.
    return (int) arguments.get("KEY_MEAL_POSITION");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getKEYDATE() {
    return (String) arguments.get("KEY_DATE");
  }

  @SuppressWarnings("unchecked")
  public int getMEALREGISTERFIRSTTABPOSITION() {
    return (int) arguments.get("MEAL_REGISTER_FIRST_TAB_POSITION");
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
    MealRegisterMainFragmentArgs that = (MealRegisterMainFragmentArgs) object;
    // Key presence is compared before values, so a key that is absent on one side counts as a
    // difference; instances from fromBundle always hold all three keys.
    if (arguments.containsKey("KEY_MEAL_POSITION") != that.arguments.containsKey("KEY_MEAL_POSITION")) {
        return false;
    }
    if (getKEYMEALPOSITION() != that.getKEYMEALPOSITION()) {
        return false;
    }
    if (arguments.containsKey("KEY_DATE") != that.arguments.containsKey("KEY_DATE")) {
        return false;
    }
    // Compares the dates null-safely: two null dates are equal, and null against a value is not.
    if (getKEYDATE() != null ? !getKEYDATE().equals(that.getKEYDATE()) : that.getKEYDATE() != null) {
        return false;
    }
    if (arguments.containsKey("MEAL_REGISTER_FIRST_TAB_POSITION") != that.arguments.containsKey("MEAL_REGISTER_FIRST_TAB_POSITION")) {
        return false;
    }
    if (getMEALREGISTERFIRSTTABPOSITION() != that.getMEALREGISTERFIRSTTABPOSITION()) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three values in key order with the multiplier 31, using 0 for a null date, so
    // equal args hash alike; for position 1, a null date and tab -1 the result is
    // ((31+1)*31+0)*31-1 = 30751.
    result = 31 * result + getKEYMEALPOSITION();
    result = 31 * result + (getKEYDATE() != null ? getKEYDATE().hashCode() : 0);
    result = 31 * result + getMEALREGISTERFIRSTTABPOSITION();
    return result;
  }

  @Override
  public String toString() {
    return "MealRegisterMainFragmentArgs{"
        + "KEYMEALPOSITION=" + getKEYMEALPOSITION()
        + ", KEYDATE=" + getKEYDATE()
        + ", MEALREGISTERFIRSTTABPOSITION=" + getMEALREGISTERFIRSTTABPOSITION()
        + "}";
  }

}
