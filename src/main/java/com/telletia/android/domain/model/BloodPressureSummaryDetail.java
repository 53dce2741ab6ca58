/*
 * Carries one systolic/diastolic pair plus an 'exceed' value for each, all as strings taken from
 * the JSON. The same type serves both the morning/night split and each weather bucket.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class BloodPressureSummaryDetail {
    @Json(name = "systolic_bloodpressure")
    public String systolic_bloodpressure;
    @Json(name = "diastolic_bloodpressure")
    public String diastolic_bloodpressure;
    /**
     * The exceed values come from their own keys, apart from the readings. This class never
     * compares them with the readings.
     */
    @Json(name = "systolic_bloodpressure_exceed")
    public String systolic_bloodpressure_exceed;
    @Json(name = "diastolic_bloodpressure_exceed")
    public String diastolic_bloodpressure_exceed;

    /**
     * The getters and setters use camelCase names, but the fields keep the snake_case JSON names.
     * Renaming these methods therefore does not change which keys Moshi reads into the fields.
     */
    public String getDiastolicBloodPressure() {
        return diastolic_bloodpressure;
    }

    public String getDiastolicBloodPressureExceed() {
        return diastolic_bloodpressure_exceed;
    }

    public String getSystolicBloodPressure() {
        return systolic_bloodpressure;
    }

    public String getSystolicBloodPressureExceed() {
        return systolic_bloodpressure_exceed;
    }

    public void setDiastolicBloodPressure(String diastolic_bloodpressure) {
        this.diastolic_bloodpressure = diastolic_bloodpressure;
    }

    public void setDiastolicBloodPressureExceed(String diastolic_bloodpressure_exceed) {
        this.diastolic_bloodpressure_exceed = diastolic_bloodpressure_exceed;
    }

    public void setSystolicBloodPressure(String systolic_bloodpressure) {
        this.systolic_bloodpressure = systolic_bloodpressure;
    }

    public void setSystolicBloodPressureExceed(String systolic_bloodpressure_exceed) {
        this.systolic_bloodpressure_exceed = systolic_bloodpressure_exceed;
    }
}
