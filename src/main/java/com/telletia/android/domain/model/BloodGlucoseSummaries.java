/*
 * Holds blood-glucose summaries for the recent week, month and quarter, each one a
 * BloodGlucoseSummary, along with the shared setting and a result string, all decoded by Moshi.
 * Each field has a getter and a setter, so the object can also be built or changed in code.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

/**
 * 血糖値サマリ
 */
public class BloodGlucoseSummaries {

    /**
     * This is the same BloodGlucoseConfig type that the graph response carries, so the target
     * levels and time bands read the same way in both.
     */
    @Json(name = "setting")
    private BloodGlucoseConfig setting;

    @Json(name = "month")
    private BloodGlucoseSummary month;

    @Json(name = "quarter")
    private BloodGlucoseSummary quarter;

    @Json(name = "week")
    private BloodGlucoseSummary week;

    @Json(name = "result")
    private String result;

    //血糖設定情報を返す
    public BloodGlucoseConfig getSetting() {
        return setting;
    }

    public void setSetting(BloodGlucoseConfig setting) {
        this.setting = setting;
    }

    //直近1ヶ月のサマリを返す
    public BloodGlucoseSummary getMonth() {
        return month;
    }

    public void setMonth(BloodGlucoseSummary month) {
        this.month = month;
    }

    //直近3ヶ月のサマリを返す
    public BloodGlucoseSummary getQuarter() {
        return quarter;
    }

    public void setQuarter(BloodGlucoseSummary quarter) {
        this.quarter = quarter;
    }

    //直近1週間のサマリを返す
    public BloodGlucoseSummary getWeek() {
        return week;
    }

    public void setWeek(BloodGlucoseSummary week) {
        this.week = week;
    }

    //結果
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
