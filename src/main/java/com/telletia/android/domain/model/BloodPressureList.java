/*
 * Holds one page of blood-pressure records decoded by Moshi, together with the 'result' status
 * string and the 'next_page' value from the same response.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import java.util.List;

public class BloodPressureList {

    @Json(name = "result")
    public String result;
    /**
     * Kept as the raw 'next_page' string, which nothing here parses or checks. It stays null when
     * the key is absent.
     */
    @Json(name = "next_page")
    public String nextPage;
    @Json(name = "bloodpressures")
    public List<BloodPressure> bloodPressures;

    public List<BloodPressure> getBloodPressures() {
        return bloodPressures;
    }

    public String getNextPage() {
        return nextPage;
    }

    public String getResult() {
        return result;
    }

    public void setBloodPressures(List<BloodPressure> bloodPressures) {
        this.bloodPressures = bloodPressures;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
