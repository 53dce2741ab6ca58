/*
 * Read-only holder for the integer 'calorie' and 'metabolic' values, which Moshi writes straight
 * into the public fields.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class Exercise {

    @Json(name = "calorie")
    public int calorie;
    @Json(name = "metabolic")
    public int metabolic;

    public int getCalorie() {
        return calorie;
    }

    public int getMetabolic() {
        return metabolic;
    }
}
