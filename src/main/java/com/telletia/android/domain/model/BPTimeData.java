/*
 * Holds one blood-pressure time-band entry decoded by Moshi: the band's start and end as plain
 * ints, a count field and systolic and diastolic values. The band bounds are primitive, while the
 * other three are boxed and can be null.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

/**
 * 血圧の時間帯データ
 */

public class BPTimeData {
    //開始時間を返す
    @Json(name = "timezone_start")
    public int timezoneStart;

    //終了時間を返す
    @Json(name = "timezone_end")
    public int timezoneEnd;

    //指定未満の全回数を返す
    @Json(name = "less_than_criteria")
    public Integer lessThanCriteria;

    //収縮期血圧値を返す
    @Json(name = "systolic_bloodpressure")
    public Integer systolicBloodPressure;

    //拡張期血圧値を返す
    @Json(name = "diastolic_bloodpressure")
    public Integer diastolicBloodPressure;

    //開始時間を返す
    public int getTimezoneStart() {
        // A missing timezone_start key leaves this at 0, which looks the same as a band that
        // really starts at 0.
        return timezoneStart;
    }

    //終了時間を返す
    public int getTimezoneEnd() {
        return timezoneEnd;
    }

    //指定未満の全回数を返す
    public Integer getLessThanCriteria() {
        return lessThanCriteria;
    }

    //収縮期血圧値を返す
    public Integer getSystolicBloodPressure() {
        return systolicBloodPressure;
    }

    //拡張期血圧値を返す
    public Integer getDiastolicBloodPressure() {
        return diastolicBloodPressure;
    }
}
