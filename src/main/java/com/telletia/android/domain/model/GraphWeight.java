/*
 * One weight-graph data point: an integer id, a date, weight and fat as strings, and a separate
 * '_exist' string for each of weight and fat.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class GraphWeight {
    @Json(name = "id")
    public int id;
    @Json(name = "date")
    public String date;
    @Json(name = "weight")
    public String weight;
    @Json(name = "fat")
    public String fat;
    /**
     * These flags come from their own keys, separate from weight and fat. This class does not
     * relate them, so any check of one against the other happens in callers.
     */
    @Json(name = "weight_exist")
    public String weightExist;
    @Json(name = "fat_exist")
    public String fatExist;

    public String getDate() {
        return date;
    }

    public String getFat() {
        return fat;
    }

    public String getFatExist() {
        return fatExist;
    }

    public int getId() {
        return id;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightExist() {
        return weightExist;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public void setFatExist(String fatExist) {
        this.fatExist = fatExist;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightExist(String weightExist) {
        this.weightExist = weightExist;
    }
}
