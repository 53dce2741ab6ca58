/*
 * Holds one period's summary: start and end dates as raw strings, plus average and maximum
 * figures, each of them a BloodGlucoseSummaryData.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

/**
 * 血糖値サマリ
 */
public class BloodGlucoseSummary {

    @Json(name = "start_date")
    private String start_date;

    @Json(name = "end_date")
    private String end_date;

    @Json(name = "average")
    private BloodGlucoseSummaryData average;

    @Json(name = "maximum")
    private BloodGlucoseSummaryData maximum;

    //集計開始の日付を返す
    public String getStartDate() {
        return start_date;
    }

    public void setStartDate(String startDate) {
        this.start_date = startDate;
    }

    //集計終了の日付を返す
    public String getEndDate() {
        return end_date;
    }

    public void setEndDate(String endDate) {
        this.end_date = endDate;
    }

    //平均サマリを返す
    public BloodGlucoseSummaryData getAverage() {
        return average;
    }

    public void setAverage(BloodGlucoseSummaryData average) {
        this.average = average;
    }

    //最大サマリを返す
    public BloodGlucoseSummaryData getMaximum() {
        return maximum;
    }

    public void setMaximum(BloodGlucoseSummaryData maximum) {
        this.maximum = maximum;
    }
}
