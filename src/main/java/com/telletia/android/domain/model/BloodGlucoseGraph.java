/*
 * Bundles what a blood-glucose graph needs, as Moshi decodes it: the setting block, the start
 * dates of the recent week, month and quarter as raw strings, per-band lists of BGBaseData for
 * morning, daytime, night and all, and the list of BloodGlucose readings. The class is read-only:
 * its fields are private, with getters and no setters, so only the decoder fills them.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * 血糖グラフデータ
 */

public class BloodGlucoseGraph {
    @Json(name = "setting")
    private BloodGlucoseConfig setting;

    @Json(name = "quarter_date")
    private String quarterDate;

    @Json(name = "week_date")
    private String weekDate;

    @Json(name = "month_date")
    private String monthDate;

    /**
     * A list stays null when its key is absent, so check before iterating.
     */
    @Json(name = "morning")
    private List<BGBaseData> morning;

    @Json(name = "daytime")
    private List<BGBaseData> daytime;

    @Json(name = "night")
    private List<BGBaseData> night;

    @Json(name = "all")
    private List<BGBaseData> all;

    @Json(name = "bloodglucoses")
    private List<BloodGlucose> bloodglucoses;


    //血糖設定情報を返す
    public BloodGlucoseConfig getSetting() {
        return setting;
    }

    //直近3ヶ月の始まりの日付を返す
    public String getQuarterDate() {
        return quarterDate;
    }

    //直近1週間の始まりの日付を返す
    public String getWeekDate() {
        return weekDate;
    }

    //直近1ヶ月の始まりの日付を返す
    public String getMonthDate() {
        return monthDate;
    }

    //朝の時間帯の集計を返す
    public List<BGBaseData> getMorning() {
        return morning;
    }

    //昼間の時間帯の集計を返す
    public List<BGBaseData> getDaytime() {
        return daytime;
    }

    //夜の時間帯の集計を返す
    public List<BGBaseData> getNight() {
        return night;
    }

    //全ての時間帯の集計を返す
    public List<BGBaseData> getAll() {
        return all;
    }

    //血糖値リストを返す
    public List<BloodGlucose> getBloodglucoses() {
        return bloodglucoses;
    }
}
