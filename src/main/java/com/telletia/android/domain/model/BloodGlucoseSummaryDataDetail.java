/*
 * Holds one time band's glucose figures for each measurement condition (uncategorized, before
 * meal, before sleep and after meal), plus how far the before-meal, before-sleep and after-meal
 * values exceed their targets. There is no exceed field for the uncategorized level. Every value
 * is a String, so callers must parse a value before doing arithmetic with it, and any of them can
 * be null when its key is absent.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

/**
 * 血糖値サマリ
 */
public class BloodGlucoseSummaryDataDetail {

    //文字列の condition 無しの空腹時血糖値を返す
    @Json(name = "uncategorized_bloodglucose_level")
    private String uncategorizedBloodGlucoseLevel;

    //文字列の 食前血糖値を返す
    @Json(name = "before_meal_bloodglucose_level")
    private String beforeMealBloodGlucoseLevel;

    //文字列の 就寝前血糖値を返す
    @Json(name = "before_sleep_bloodglucose_level")
    private String beforeSleepBloodGlucoseLevel;

    //文字列の 食後血糖値を返す
    @Json(name = "after_meal_bloodglucose_level")
    private String afterMealBloodGlucoseLevel;

    //文字列の 食前血糖値の目標超えた量を返す
    @Json(name = "before_meal_bloodglucose_level_exceed")
    private String beforeMealBloodGlucoseLevelExceed;

    //文字列の 就寝前血糖値の目標値を超えた量を返す
    @Json(name = "before_sleep_bloodglucose_level_exceed")
    private String beforeSleepBloodGlucoseLevelExceed;

    //文字列の 食後血糖値の目標値を超えた量を返す
    @Json(name = "after_meal_bloodglucose_level_exceed")
    private String afterMealBloodGlucoseLevelExceed;

    //文字列の condition 無しの空腹時血糖値を返す
    public String getUncategorizedBloodGlucoseLevel() {
        // Returned as decoded text; Integer.parseInt on it throws NumberFormatException for null
        // or non-numeric content, and a value such as 12.5 would need Float.parseFloat instead.
        return uncategorizedBloodGlucoseLevel;
    }

    /**
     * Setters accept any String, including null, without checking that it is numeric.
     */
    public void setUncategorizedBloodGlucoseLevel(String uncategorizedBloodGlucoseLevel) {
        this.uncategorizedBloodGlucoseLevel = uncategorizedBloodGlucoseLevel;
    }

    //文字列の 食前血糖値を返す
    public String getBeforeMealBloodGlucoseLevel() {
        return beforeMealBloodGlucoseLevel;
    }

    public void setBeforeMealBloodGlucoseLevel(String beforeMealBloodGlucoseLevel) {
        this.beforeMealBloodGlucoseLevel = beforeMealBloodGlucoseLevel;
    }

    //文字列の 就寝前血糖値を返す
    public String getBeforeSleepBloodGlucoseLevel() {
        return beforeSleepBloodGlucoseLevel;
    }

    public void setBeforeSleepBloodGlucoseLevel(String beforeSleepBloodGlucoseLevel) {
        this.beforeSleepBloodGlucoseLevel = beforeSleepBloodGlucoseLevel;
    }

    //文字列の 食後血糖値を返す
    public String getAfterMealBloodGlucoseLevel() {
        return afterMealBloodGlucoseLevel;
    }

    public void setAfterMealBloodGlucoseLevel(String afterMealBloodGlucoseLevel) {
        this.afterMealBloodGlucoseLevel = afterMealBloodGlucoseLevel;
    }

    //文字列の 食前血糖値の目標超えた量を返す
    public String getBeforeMealBloodGlucoseLevelExceed() {
        // Holds the amount above the target, not the level itself; the targets are not stored in
        // this class, and BloodGlucoseConfig carries the target levels.
        return beforeMealBloodGlucoseLevelExceed;
    }

    public void setBeforeMealBloodGlucoseLevelExceed(String beforeMealBloodGlucoseLevelExceed) {
        this.beforeMealBloodGlucoseLevelExceed = beforeMealBloodGlucoseLevelExceed;
    }

    //文字列の 就寝前血糖値の目標値を超えた量を返す
    public String getBeforeSleepBloodGlucoseLevelExceed() {
        return beforeSleepBloodGlucoseLevelExceed;
    }

    public void setBeforeSleepBloodGlucoseLevelExceed(String beforeSleepBloodGlucoseLevelExceed) {
        this.beforeSleepBloodGlucoseLevelExceed = beforeSleepBloodGlucoseLevelExceed;
    }

    //文字列の 食後血糖値の目標値を超えた量を返す
    public String getAfterMealBloodGlucoseLevelExceed() {
        // Same String handling as the level getters: parse it and null-check it before comparing
        // or summing.
        return afterMealBloodGlucoseLevelExceed;
    }

    public void setAfterMealBloodGlucoseLevelExceed(String afterMealBloodGlucoseLevelExceed) {
        this.afterMealBloodGlucoseLevelExceed = afterMealBloodGlucoseLevelExceed;
    }
}
