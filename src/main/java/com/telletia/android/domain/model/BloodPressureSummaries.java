/*
 * Groups three BloodPressureSummary objects, decoded from the 'week', 'month' and 'quarter' keys,
 * with a 'result' status string. Each period is its own nested object, so any one of them stays
 * null when its key is missing from the response.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class BloodPressureSummaries {
    /**
     * Status text from the same response, stored as given and not parsed here.
     */
    @Json(name = "result")
    public String result;
    @Json(name = "week")
    public BloodPressureSummary week;
    @Json(name = "month")
    public BloodPressureSummary month;
    @Json(name = "quarter")
    public BloodPressureSummary quarter;

    public BloodPressureSummary getMonth() {
        return month;
    }

    public BloodPressureSummary getQuarter() {
        return quarter;
    }

    public String getResult() {
        return result;
    }

    public BloodPressureSummary getWeek() {
        return week;
    }

    public void setMonth(BloodPressureSummary month) {
        this.month = month;
    }

    public void setQuarter(BloodPressureSummary quarter) {
        this.quarter = quarter;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setWeek(BloodPressureSummary week) {
        this.week = week;
    }
}
