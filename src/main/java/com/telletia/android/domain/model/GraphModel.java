/*
 * Moshi fills the public fields from the id, date, value1, value2 and basis keys, and the getters
 * only read them back. Every string stays null when its key is missing.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

/**
 * One point of a daily graph (calorie, balance, exercise, nutrients). value1 and value2 are kept
 * as strings as the server sends them; basis is the day's reference calorie, when sent.
 */
public class GraphModel {
    /**
     * id is a primitive int, so a point without an id reads as 0.
     */
    @Json(name = "id")
    public int id;
    @Json(name = "date")
    public String date;
    @Json(name = "value1")
    public String value1;
    @Json(name = "value2")
    public String value2;
    @Json(name = "basis")
    public String basis;

    public String getBasis() {
        return basis;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }
}
