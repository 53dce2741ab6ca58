/*
 * Holds blood-pressure target settings decoded by Moshi: int systolic and diastolic targets,
 * morning and night start and end times as raw strings, and a result string. The fields are
 * public, and each one also has a getter and a setter. Unlike BloodGlucoseConfig, it has no
 * daytime band.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

/**
 * 血圧設定情報
 */
public class BloodPressureConfig {

    /**
     * Primitive int, so a missing key leaves 0, and callers cannot tell an unset target from a
     * target of 0.
     */
    @Json(name = "target_systolic_bloodpressure")
    public int targetSystolicBloodPressure;


    @Json(name = "target_diastolic_bloodpressure")
    public int targetDiastolicBloodPressure;


    /**
     * Time strings are stored as sent, with no format check and no check that a start comes before
     * its end.
     */
    @Json(name = "morning_start_time")
    public String morningStartTime;


    @Json(name = "morning_end_time")
    public String morningEndTime;


    @Json(name = "night_start_time")
    public String nightStartTime;


    @Json(name = "night_end_time")
    public String nightEndTime;


    @Json(name = "result")
    public String result;

    public String getMorningEndTime() {
        return morningEndTime;
    }

    public String getMorningStartTime() {
        return morningStartTime;
    }

    public String getNightEndTime() {
        return nightEndTime;
    }

    public String getNightStartTime() {
        return nightStartTime;
    }

    public String getResult() {
        return result;
    }

    public int getTargetDiastolicBloodPressure() {
        return targetDiastolicBloodPressure;
    }

    public int getTargetSystolicBloodPressure() {
        return targetSystolicBloodPressure;
    }

    /**
     * Setters and direct field writes reach the same public field, so either one changes what the
     * getters return.
     */
    public void setMorningEndTime(String morningEndTime) {
        this.morningEndTime = morningEndTime;
    }

    public void setMorningStartTime(String morningStartTime) {
        this.morningStartTime = morningStartTime;
    }

    public void setNightEndTime(String nightEndTime) {
        this.nightEndTime = nightEndTime;
    }

    public void setNightStartTime(String nightStartTime) {
        this.nightStartTime = nightStartTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTargetDiastolicBloodPressure(int targetDiastolicBloodPressure) {
        this.targetDiastolicBloodPressure = targetDiastolicBloodPressure;
    }

    public void setTargetSystolicBloodPressure(int targetSystolicBloodPressure) {
        this.targetSystolicBloodPressure = targetSystolicBloodPressure;
    }
}
