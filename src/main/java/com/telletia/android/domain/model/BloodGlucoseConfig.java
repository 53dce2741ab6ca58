/*
 * Holds the blood-glucose target settings decoded by Moshi: two int target levels, start and end
 * times for the morning, daytime and night bands, and a result string. Unlike BGBaseData, the
 * fields are private and each one has both a getter and a setter, so callers can change a decoded
 * instance in code. BloodGlucoseGraph and BloodGlucoseSummaries both carry one of these under
 * their setting key.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

/**
 * 血糖設定情報
 */
public class BloodGlucoseConfig {
    /**
     * Primitive int: if the JSON omits this key the target stays 0, and a caller cannot tell that
     * from an explicit target of 0.
     */
    @Json(name = "target_after_meal_bloodglucose_level")
    private int targetAfterMealBloodGlucoseLevel;
    /**
     * The same default-of-0 rule applies to the fasting target.
     */
    @Json(name = "target_fasting_bloodglucose_level")
    private int targetFastingBloodGlucoseLevel;
    /**
     * Times are kept as raw strings; no format is checked and nothing ensures a start comes before
     * its end, so parsing and comparing them is up to the caller.
     */
    @Json(name = "morning_start_time")
    private String morningStartTime;
    @Json(name = "morning_end_time")
    private String morningEndTime;
    @Json(name = "daytime_start_time")
    private String daytimeStartTime;
    @Json(name = "daytime_end_time")
    private String daytimeEndTime;
    @Json(name = "night_start_time")
    private String nightStartTime;
    @Json(name = "night_end_time")
    private String nightEndTime;
    /**
     * The result string is stored and returned without being interpreted anywhere in this class.
     */
    @Json(name = "result")
    private String result;

    /**
     * 朝の時間帯の開始時間を返す
     */
    public String getMorningStartTime() {
        return morningStartTime;
    }

    /**
     * 朝の時間帯の終了時間を返す
     */
    public String getMorningEndTime() {
        return morningEndTime;
    }

    /**
     * 昼間の時間帯の開始時間を返す
     */
    public String getDaytimeStartTime() {
        return daytimeStartTime;
    }

    /**
     * 昼間の時間帯の終了時間を返す
     */
    public String getDaytimeEndTime() {
        return daytimeEndTime;
    }

    /**
     * 夜の時間帯の開始時間を返す
     */
    public String getNightStartTime() {
        return nightStartTime;
    }

    /**
     * 夜の時間帯の終了時間を返す
     */
    public String getNightEndTime() {
        return nightEndTime;
    }

    /**
     * 結果文字列を返す
     */
    public String getResult() {
        return result;
    }

    /**
     * 目標食後血糖値を返す
     */
    public int getTargetAfterMealBloodGlucoseLevel() {
        return targetAfterMealBloodGlucoseLevel;
    }

    /**
     * 目標空腹時血糖値を返す
     */
    public int getTargetFastingBloodGlucoseLevel() {
        return targetFastingBloodGlucoseLevel;
    }

    /**
     * 昼間の時間帯の開始時間を設定する
     */
    public void setDaytimeStartTime(String daytimeStartTime) {
        // Setters replace the value with no checks, so a null or badly formatted time passes
        // straight through to later getters.
        this.daytimeStartTime = daytimeStartTime;
    }

    /**
     * 昼間の時間帯の終了時間を設定する
     */
    public void setDaytimeEndTime(String daytimeEndTime) {
        this.daytimeEndTime = daytimeEndTime;
    }

    /**
     * 夜の時間帯の開始時間を設定する
     */
    public void setNightStartTime(String nightStartTime) {
        this.nightStartTime = nightStartTime;
    }

    /**
     * 夜の時間帯の終了時間を設定する
     */
    public void setNightEndTime(String nightEndTime) {
        this.nightEndTime = nightEndTime;
    }

    /**
     * 朝の時間帯の開始時間を設定する
     */
    public void setMorningStartTime(String morningStartTime) {
        this.morningStartTime = morningStartTime;
    }

    /**
     * 朝の時間帯の終了時間を設定する
     */
    public void setMorningEndTime(String morningEndTime) {
        this.morningEndTime = morningEndTime;
    }

    /**
     * 目標食後血糖値を設定する
     */
    public void setTargetAfterMealBloodGlucoseLevel(int targetAfterMealBloodGlucoseLevel) {
        // Any int is accepted, including 0 or a negative number; no range is enforced here.
        this.targetAfterMealBloodGlucoseLevel = targetAfterMealBloodGlucoseLevel;
    }

    /**
     * 目標空腹時血糖値を設定する
     */
    public void setTargetFastingBloodGlucoseLevel(int targetFastingBloodGlucoseLevel) {
        this.targetFastingBloodGlucoseLevel = targetFastingBloodGlucoseLevel;
    }

    public void setResult(String result) {
        // This is the one setter without a doc comment; it overwrites the decoded result string.
        this.result = result;
    }
}
