/*
 * Breaks a summary period's readings down by weather condition, with one
 * BloodPressureSummaryDetail for each of the keys 'sunny', 'cloudy', 'rain' and 'snow'.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class BloodPressureSummaryWeather {

    /**
     * Each condition is a separate nested object. A condition missing from the response leaves its
     * field null, so check it before reading systolic or diastolic values.
     */
    @Json(name = "sunny")
    public BloodPressureSummaryDetail sunny;
    @Json(name = "cloudy")
    public BloodPressureSummaryDetail cloudy;
    @Json(name = "rain")
    public BloodPressureSummaryDetail rain;
    @Json(name = "snow")
    public BloodPressureSummaryDetail snow;
    public BloodPressureSummaryDetail getCloudy() {
        return cloudy;
    }

    public BloodPressureSummaryDetail getRain() {
        return rain;
    }

    public BloodPressureSummaryDetail getSnow() {
        return snow;
    }

    public BloodPressureSummaryDetail getSunny() {
        return sunny;
    }

    public void setCloudy(BloodPressureSummaryDetail cloudy) {
        this.cloudy = cloudy;
    }

    public void setRain(BloodPressureSummaryDetail rain) {
        this.rain = rain;
    }

    public void setSnow(BloodPressureSummaryDetail snow) {
        this.snow = snow;
    }

    public void setSunny(BloodPressureSummaryDetail sunny) {
        this.sunny = sunny;
    }
}
