/*
 * Wraps the GraphWeight points from 'data' with a 'result' status. result has a getter but no
 * setter, so it is set by decoding or through the public field.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import java.util.List;

public class GraphWeightResult {

    @Json(name = "data")
    public List<GraphWeight> data;
    @Json(name = "result")
    public String result;

    public List<GraphWeight> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(List<GraphWeight> data) {
        this.data = data;
    }
}
