/*
 * One salt-graph data point, made of an integer id, a date string and a 'value1' string.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class GraphSalt {
    @Json(name = "id")
    public int id;
    @Json(name = "date")
    public String date;
    /**
     * Kept as text, so it must be parsed before plotting or summing.
     */
    @Json(name = "value1")
    public String value1;

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getValue1() {
        return value1;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }
}
