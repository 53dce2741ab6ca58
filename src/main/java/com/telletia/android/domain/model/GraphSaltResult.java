/*
 * Wraps the GraphSalt points from 'data' with a 'result' status. result has no setter, so it is
 * assigned by decoding or through the public field.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import java.util.List;

public class GraphSaltResult {

    @Json(name = "data")
    public List<GraphSalt> data;
    @Json(name = "result")
    public String result;

    public List<GraphSalt> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(List<GraphSalt> data) {
        this.data = data;
    }
}
