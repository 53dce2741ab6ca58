/*
 * Moshi fills the public fields from the analysis answer, and the private row fields and check
 * flags hold what the screen changes. Each getter returns the screen's value once it is set and
 * otherwise falls back to a parsed field. The parsed field is picked by getSelectImageType, so
 * switching the chosen type changes what the unedited rows show.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * One analysed photo of image/analysis/result: its id, when it was taken and its picture, and what
 * the analysis read from it. A meal photo carries the found foods (results, or multi_results when
 * several dishes were found, each with its position); a photo of a scale, blood pressure or glucose
 * meter carries the values read (image_type 2 weight, 3 blood pressure, 4 glucose). The screen keeps
 * its own state beside them: the type the user chose, the edited row values and the ticked rows.
 */
public class ImageAnalysisResult {
    /**
     * A primitive long, so an answer without an id reads as 0.
     */
    @Json(name = "id")
    public long id;
    @Json(name = "date_taken")
    public String dateTaken;
    @Json(name = "url")
    public String url;
    @Json(name = "img")
    public String img;
    @Json(name = "image_size")
    public ImageSize imageSize;
    @Json(name = "type")
    public String type;
    @Json(name = "hour")
    public String hour;
    @Json(name = "percentage")
    public String percent;
    @Json(name = "date")
    public String date;
    @Json(name = "meal_date")
    public String mealDate;
    @Json(name = "result")
    public List<MealImageAnalysisResult> results;
    @Json(name = "multi_results")
    public List<MultipleMealImageAnalysisResult> multiResults;
    @Json(name = "image_type")
    public String imageType;
    @Json(name = "measure_datetime")
    public String measureDateTime;
    @Json(name = "measure_at")
    public String measureAt;
    @Json(name = "input_source")
    public String inputSource;
    @Json(name = "weight")
    public String weight;
    @Json(name = "fat")
    public String fat;
    @Json(name = "systolic_bloodpressure")
    public String systolicBloodPressure;
    @Json(name = "diastolic_bloodpressure")
    public String diastolicBloodPressure;
    @Json(name = "pulse")
    public String pulse;
    @Json(name = "bloodglucose_level")
    public String bloodGlucoseLevel;

    /** The type the user picked for the photo; the analysed one until then. */
    private String selectImageType;
    /** The values shown in the value rows (weight/fat, systolic/diastolic/pulse, glucose); the read ones until edited. */
    private String tvRowValue1;
    private String tvRowValue2;
    private String tvRowValue3;
    /**
     * Every value row starts ticked and stays ticked until the screen clears its flag.
     */
    public boolean isCheckedCb1 = true;
    public boolean isCheckedCb2 = true;
    public boolean isCheckedCb3 = true;

    /**
     * Null means no choice has been made, so the analysed image_type is reported; setting null
     * again brings that back.
     */
    public String getSelectImageType() {
        return selectImageType != null ? selectImageType : imageType;
    }

    public void setSelectImageType(String selectImageType) {
        this.selectImageType = selectImageType;
    }

    /**
     * The edited value wins; otherwise type "3" gives systolic, "4" gives glucose and any other
     * type gives weight. E.g. with type "3" and nothing edited it returns systolicBloodPressure,
     * and after setTvRowValue1("120") it returns "120" whatever the type.
     */
    public String getTvRowValue1() {
        if (tvRowValue1 != null) return tvRowValue1;
        if ("3".equals(getSelectImageType())) return systolicBloodPressure;
        if ("4".equals(getSelectImageType())) return bloodGlucoseLevel;
        return weight;
    }

    /**
     * Unless edited, it gives diastolic for type "3" and fat for every other type, glucose type
     * "4" included.
     */
    public String getTvRowValue2() {
        if (tvRowValue2 != null) return tvRowValue2;
        return "3".equals(getSelectImageType()) ? diastolicBloodPressure : fat;
    }

    /**
     * Only pulse backs the third row, whatever the type.
     */
    public String getTvRowValue3() {
        return tvRowValue3 != null ? tvRowValue3 : pulse;
    }

    /**
     * Passing null to any of these setters drops the edit and brings back the parsed fallback.
     */
    public void setTvRowValue1(String value) {
        tvRowValue1 = value;
    }

    public void setTvRowValue2(String value) {
        tvRowValue2 = value;
    }

    public void setTvRowValue3(String value) {
        tvRowValue3 = value;
    }
}
