/*
 * Pairs a 'result' status string with a 'data' payload typed as an org.json JSONObject. Callers
 * reach the payload by key lookups rather than through typed fields.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import org.json.JSONObject;

public class ExerciseCategories {

    public ExerciseCategories() {}

    @Json(name = "result")
    public String result;

    @Json(name = "data")
    public JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public ExerciseCategories(String result, JSONObject data) {
        this.result = result;
        this.data = data;
    }

}
