/*
 * Holds one entry of blood-glucose related values that Moshi decodes from JSON, with each @Json
 * name mapping a snake_case key onto a public field. Nutrition intake and weight are Float,
 * glucose levels are Integer, and the date stays an unparsed String. BloodGlucoseGraph keeps lists
 * of these for each time band. The getters only read the fields; nothing here validates or
 * converts the values.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

/**
 * 血糖ベースデータ
 */

public class BGBaseData {
    //エネルギー（カロリー）入力値（kcal）を返す
    @Json(name = "calorie")
    public Float calorie;

    //炭水化物入力値（g）を返す
    @Json(name = "available_carbohydrate")
    public Float availableCarbohydrate;

    //脂質入力値（g）を返す
    @Json(name = "lipid")
    public Float lipid;

    //タンパク質入力値（g）を返す
    @Json(name = "protein")
    public Float protein;

    //食物繊維相当炭水化物入力値（g）を返す
    @Json(name = "fiber")
    public Float fiber;

    //食塩相当量入力値（g）を返す
    @Json(name = "salt_amount")
    public Float saltAmount;

    //体重入力値（kg）を返す
    @Json(name = "weight")
    public Float weight;

    //日付を返す
    @Json(name = "date")
    public String date;

    //条件無しの空腹時血糖値を返す
    @Json(name = "uncategorized_bloodglucose_level")
    public Integer uncategorizedBloodGlucoseLevel;

    //食前血糖値を返す
    @Json(name = "before_meal_bloodglucose_level")
    public Integer beforeMealBloodGlucoseLevel;

    //就寝前血糖値を返す
    @Json(name = "before_sleep_bloodglucose_level")
    public Integer beforeSleepBloodGlucoseLevel;

    //食後血糖値を返す
    @Json(name = "after_meal_bloodglucose_level")
    public Integer afterMealBloodGlucoseLevel;

    //エネルギー（カロリー）入力値（kcal）を返す
    public Float getCalorie() {
        // Callers must null-check before unboxing: a Float field stays null when the JSON omits
        // the key or sends null, and auto-unboxing to float would then throw NullPointerException.
        return calorie;
    }

    //炭水化物入力値（g）を返す
    public Float getAvailableCarbohydrate() {
        return availableCarbohydrate;
    }

    //脂質入力値（g）を返す
    public Float getLipid() {
        return lipid;
    }

    //タンパク質入力値（g）を返す
    public Float getProtein() {
        return protein;
    }

    //食物繊維相当炭水化物入力値（g）を返す
    public Float getFiber() {
        return fiber;
    }

    //食塩相当量入力値（g）を返す
    public Float getSaltAmount() {
        return saltAmount;
    }

    //体重入力値（kg）を返す
    public Float getWeight() {
        return weight;
    }

    //日付を返す
    public String getDate() {
        // Returned exactly as decoded; parsing it into a date type is left to the caller.
        return date;
    }

    //条件無しの空腹時血糖値を返す
    public Integer getUncategorizedBloodGlucoseLevel() {
        // Integer rather than int, so an absent reading stays null instead of showing as 0;
        // unboxing it without a check throws.
        return uncategorizedBloodGlucoseLevel;
    }

    //食前血糖値を返す
    public Integer getBeforeMealBloodGlucoseLevel() {
        return beforeMealBloodGlucoseLevel;
    }

    //就寝前血糖値を返す
    public Integer getBeforeSleepBloodGlucoseLevel() {
        return beforeSleepBloodGlucoseLevel;
    }

    //食後血糖値を返す
    public Integer getAfterMealBloodGlucoseLevel() {
        return afterMealBloodGlucoseLevel;
    }
}
