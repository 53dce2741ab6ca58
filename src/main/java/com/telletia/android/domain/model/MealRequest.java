/*
 * Carries one meal entry as twelve string fields, each under its @Json key: type, a no-meal flag,
 * name, description, hour, date, percentage, and the calorie, carbohydrate, lipid, protein and
 * salt figures. Only noMeal, mealDate and saltAmount differ from their keys ('no_meal',
 * 'meal_date', 'salt_amount'). All values are strings, so numbers and dates travel as text, and
 * this class neither formats nor checks any of them.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class MealRequest {
    /**
     * A plain string under 'type', kept separate from noMeal. Nothing here ties its value to the
     * no-meal flag.
     */
    @Json(name = "type")
    public String type;
    /**
     * Stored as a string under 'no_meal'. A caller that converts it to a number must handle empty
     * or non-numeric text.
     */
    @Json(name = "no_meal")
    public String noMeal;
    @Json(name = "name")
    public String name;
    @Json(name = "description")
    public String description;
    @Json(name = "hour")
    public String hour;
    @Json(name = "meal_date")
    public String mealDate;
    /**
     * Stored as text, so '50' stays the string '50'. Nothing here limits it to a range.
     */
    @Json(name = "percentage")
    public String percentage;
    @Json(name = "calorie")
    public String calorie;
    @Json(name = "carbohydrate")
    public String carbohydrate;
    @Json(name = "lipid")
    public String lipid;
    @Json(name = "protein")
    public String protein;
    @Json(name = "salt_amount")
    public String saltAmount;

    public String getCalorie() {
        return calorie;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public String getDescription() {
        return description;
    }

    public String getHour() {
        return hour;
    }

    public String getLipid() {
        return lipid;
    }

    public String getMealDate() {
        return mealDate;
    }

    public String getName() {
        return name;
    }

    public String getNoMeal() {
        return noMeal;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getProtein() {
        return protein;
    }

    public String getSaltAmount() {
        return saltAmount;
    }

    public String getType() {
        return type;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setCarbohydrate(String carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setLipid(String lipid) {
        this.lipid = lipid;
    }

    public void setMealDate(String mealDate) {
        this.mealDate = mealDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoMeal(String noMeal) {
        this.noMeal = noMeal;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public void setSaltAmount(String saltAmount) {
        this.saltAmount = saltAmount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
