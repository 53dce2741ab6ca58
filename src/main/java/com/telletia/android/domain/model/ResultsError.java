/*
 * Maps an error response body. invalid_token and relogin arrive as ints and default to 0 when the
 * keys are absent.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class ResultsError {
    @Json(name = "result")
    public String result;

    @Json(name = "error_message")
    public String errorMessage;

    @Json(name = "invalid_token")
    public int invalidToken;

    @Json(name = "relogin")
    public int relogin;

    public String getResult() {
        return result;
    }

    /**
     * The only setter; the other fields change only through deserialization or direct field
     * writes.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getInvalidToken() {
        return invalidToken;
    }

    public int getRelogin() {
        return relogin;
    }
}
