/*
 * Holds one page of exercise list items from 'data', together with a 'result' status and an
 * integer 'total_page' count.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import java.util.List;

public class ExerciseList {

    @Json(name = "result")
    public String result;
    /**
     * Declared as an int, so a missing 'total_page' key leaves it at 0 rather than null.
     */
    @Json(name = "total_page")
    public int totalPage;
    @Json(name = "data")
    public List<ExerciseListDetail> data;

    public List<ExerciseListDetail> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setData(List<ExerciseListDetail> data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
