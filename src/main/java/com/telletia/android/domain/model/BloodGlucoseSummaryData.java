/*
 * Splits one summary figure, such as the average or the maximum in BloodGlucoseSummary, into time
 * bands: morning, daytime, night and all. Each band is a BloodGlucoseSummaryDataDetail.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

/**
 * 血糖値サマリ
 */
public class BloodGlucoseSummaryData {

    @Json(name = "morning")
    private BloodGlucoseSummaryDataDetail morning;

    @Json(name = "daytime")
    private BloodGlucoseSummaryDataDetail daytime;

    @Json(name = "night")
    private BloodGlucoseSummaryDataDetail night;

    /**
     * The all band is decoded as its own value and is not computed here from the other three, so
     * nothing in this class makes it agree with them.
     */
    @Json(name = "all")
    private BloodGlucoseSummaryDataDetail all;

    //朝の時間帯のサマリを返す
    public BloodGlucoseSummaryDataDetail getMorning() {
        return morning;
    }

    public void setMorning(BloodGlucoseSummaryDataDetail morning) {
        this.morning = morning;
    }

    //昼間の時間帯のサマリを返す
    public BloodGlucoseSummaryDataDetail getDaytime() {
        return daytime;
    }

    public void setDaytime(BloodGlucoseSummaryDataDetail daytime) {
        this.daytime = daytime;
    }

    //夜の時間帯のサマリを返す
    public BloodGlucoseSummaryDataDetail getNight() {
        return night;
    }

    public void setNight(BloodGlucoseSummaryDataDetail night) {
        this.night = night;
    }

    //全ての時間帯のサマリを返す
    public BloodGlucoseSummaryDataDetail getAll() {
        return all;
    }

    public void setAll(BloodGlucoseSummaryDataDetail all) {
        this.all = all;
    }
}
