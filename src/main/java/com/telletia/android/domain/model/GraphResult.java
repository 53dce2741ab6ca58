/*
 * Wraps the graph points found under data together with the result status string; each stays null
 * when its key is missing.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * List of daily graph points, as the graph endpoints answer.
 */
public class GraphResult {

    @Json(name = "data")
    public List<GraphModel> data;
    @Json(name = "result")
    public String result;

    public List<GraphModel> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }
}
