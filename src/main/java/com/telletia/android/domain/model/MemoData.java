/*
 * Holds a 'result' status and a 'data' string from a memo response. Both fields have getters but
 * no setters.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class MemoData {
    @Json(name = "result")
    public String result;
    @Json(name = "data")
    public String data;

    public String getData() {
        return data;
    }

    public String getResult() {
        return result;
    }
}
