/*
 * Holds the single navigation argument dateStrYyyyMmDd, read from a Bundle. The constructor is
 * private, so fromBundle is the only way to build an instance. fromBundle rejects a missing key
 * and a null value with IllegalArgumentException, so every built instance carries a non-null
 * string. equals, hashCode and toString all read that one value through the getter.
 */
package com.telletia.android.term;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NutritionBalanceReviewFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; values are put in only by fromBundle, which is why the
     * getter's cast to String holds.
     */
    private final HashMap arguments = new HashMap();

    private NutritionBalanceReviewFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NutritionBalanceReviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NutritionBalanceReviewFragmentArgs __result = new NutritionBalanceReviewFragmentArgs();
        // Lets the bundle unpack any parcelled contents with this app's class loader before keys
        // are read.
        bundle.setClassLoader(NutritionBalanceReviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dateStrYyyyMmDd")) {
            String dateStrYyyyMmDd;
            dateStrYyyyMmDd = bundle.getString("dateStrYyyyMmDd");
            // containsKey is true even when the stored value is null, so the null case needs its
            // own check.
            if (dateStrYyyyMmDd == null) {
                throw new IllegalArgumentException("Argument \"dateStrYyyyMmDd\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("dateStrYyyyMmDd", dateStrYyyyMmDd);
        } else {
            throw new IllegalArgumentException("Required argument \"dateStrYyyyMmDd\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDateStrYyyyMmDd() {
        return (String) arguments.get("dateStrYyyyMmDd");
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
        NutritionBalanceReviewFragmentArgs that = (NutritionBalanceReviewFragmentArgs) object;
        if (arguments.containsKey("dateStrYyyyMmDd") != that.arguments.containsKey("dateStrYyyyMmDd")) {
            return false;
        }
        // Null-safe comparison: two null dates count as equal, otherwise String.equals decides.
        if (getDateStrYyyyMmDd() != null ? !getDateStrYyyyMmDd().equals(that.getDateStrYyyyMmDd()) : that.getDateStrYyyyMmDd() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1 and multiplying by 31 gives 31 for a null date and 31 plus the string's
        // hash otherwise, e.g. a hash of 5 gives 36.
        result = 31 * result + (getDateStrYyyyMmDd() != null ? getDateStrYyyyMmDd().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NutritionBalanceReviewFragmentArgs{"
                + "dateStrYyyyMmDd=" + getDateStrYyyyMmDd()
                + "}";
    }
}
