/*
 * Splits one aggregate, the average or the maximum in BloodPressureSummary, into a pulse string
 * and separate morning and night BloodPressureSummaryDetail readings.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class BloodPressureSummaryChild {
    /**
     * Pulse is stored as text, like every reading in these summaries, so callers must parse it
     * before doing arithmetic.
     */
    @Json(name = "pulse")
    public String pulse;
    @Json(name = "morning")
    public BloodPressureSummaryDetail morning;
    @Json(name = "night")
    public BloodPressureSummaryDetail night;
    public BloodPressureSummaryDetail getMorning() {
        return morning;
    }

    public BloodPressureSummaryDetail getNight() {
        return night;
    }

    public String getPulse() {
        return pulse;
    }

    public void setMorning(BloodPressureSummaryDetail morning) {
        this.morning = morning;
    }

    public void setNight(BloodPressureSummaryDetail night) {
        this.night = night;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }
}
