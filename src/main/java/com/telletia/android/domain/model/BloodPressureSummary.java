/*
 * Describes one summary period: start and end dates as strings, average and maximum readings as
 * BloodPressureSummaryChild objects, and a weather breakdown. Moshi matches the snake_case fields
 * to the JSON keys, while the getters and setters expose camelCase names over those same fields.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class BloodPressureSummary {
    @Json(name = "start_date")
    public String start_date;
    @Json(name = "end_date")
    public String end_date;
    @Json(name = "average")
    public BloodPressureSummaryChild average;
    @Json(name = "maximum")
    public BloodPressureSummaryChild maximum;
    @Json(name = "weather")
    public BloodPressureSummaryWeather weather;

    public BloodPressureSummaryChild getAverage() {
        return average;
    }

    public String getEndDate() {
        return end_date;
    }

    public BloodPressureSummaryChild getMaximum() {
        return maximum;
    }

    public String getStartDate() {
        return start_date;
    }

    public BloodPressureSummaryWeather getWeather() {
        return weather;
    }

    public void setAverage(BloodPressureSummaryChild average) {
        this.average = average;
    }

    public void setEndDate(String end_date) {
        this.end_date = end_date;
    }

    public void setMaximum(BloodPressureSummaryChild maximum) {
        this.maximum = maximum;
    }

    public void setStartDate(String start_date) {
        this.start_date = start_date;
    }

    public void setWeather(BloodPressureSummaryWeather weather) {
        this.weather = weather;
    }
}
