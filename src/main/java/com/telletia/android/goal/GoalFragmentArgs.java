/*
 * Reads the one required boolean, fromRecommendedSetGoal, out of a navigation Bundle into a holder
 * that cannot be changed. fromBundle is the only way to get an instance because the constructor is
 * private. It throws when the key is absent, so the getter, equals, hashCode and toString can rely
 * on the value being stored.
 */
package com.telletia.android.goal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GoalFragmentArgs implements NavArgs {
  @SuppressWarnings("WeakerAccess")
  private final HashMap arguments = new HashMap();

  private GoalFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GoalFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GoalFragmentArgs __result = new GoalFragmentArgs();
    bundle.setClassLoader(GoalFragmentArgs.class.getClassLoader());
    // The key is checked with containsKey first because getBoolean returns false for a missing
    // key. Without the check, a missing key could not be told apart from an explicit false.
    if (bundle.containsKey("fromRecommendedSetGoal")) {
      boolean fromRecommendedSetGoal;
      fromRecommendedSetGoal = bundle.getBoolean("fromRecommendedSetGoal");
      __result.arguments.put("fromRecommendedSetGoal", fromRecommendedSetGoal);
    } else {
      throw new IllegalArgumentException("Required argument \"fromRecommendedSetGoal\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFromRecommendedSetGoal() {
    // Unboxes the stored Boolean. It cannot meet null, because fromBundle always stores this key
    // before it returns.
    return (Boolean) arguments.get("fromRecommendedSetGoal");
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
    GoalFragmentArgs that = (GoalFragmentArgs) object;
    if (arguments.containsKey("fromRecommendedSetGoal") != that.arguments.containsKey("fromRecommendedSetGoal")) {
      return false;
    }
    if (getFromRecommendedSetGoal() != that.getFromRecommendedSetGoal()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 for true and 31 for false. This matches equals, which compares only this flag.
    result = 31 * result + (getFromRecommendedSetGoal() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoalFragmentArgs{"
        + "fromRecommendedSetGoal=" + getFromRecommendedSetGoal()
        + "}";
  }
}
