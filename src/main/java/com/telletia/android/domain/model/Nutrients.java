/*
 * Carries three nutrient strings that Moshi binds from the JSON keys basis, intake and
 * consumption.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class Nutrients {
    /**
     * Lets callers create an empty instance and then fill it through the setters.
     */
    public Nutrients() {
    }

    @Json(name = "basis")
    public String basis;

    @Json(name = "intake")
    public String intake;

    @Json(name = "consumption")
    public String consumption;

    public void setBasis(String basis) {
        this.basis = basis;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    /**
     * Sets all three fields in one call; arguments, including null, are stored as given.
     */
    public Nutrients(String basis, String intake, String consumption) {
        this.basis = basis;
        this.intake = intake;
        this.consumption = consumption;
    }

    public String getBasis() {
        return basis;
    }

    public String getIntake() {
        return intake;
    }

    public String getConsumption() {
        return consumption;
    }
}
