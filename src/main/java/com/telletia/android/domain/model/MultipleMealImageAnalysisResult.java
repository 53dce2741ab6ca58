/*
 * Groups the meal analysis results for one image position by decoding 'position' and the 'result'
 * list. It also adds two local fields, isRegister and selectRow, which carry no @Json name.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import java.util.List;

public class MultipleMealImageAnalysisResult {

    public boolean getIsRegister() {
        return isRegister;
    }

    @Json(name = "position")
    public AnalyzedImagePosition position;
    @Json(name = "result")
    public List<MealImageAnalysisResult> results;
    /**
     * isRegister starts false and selectRow starts at 0 until setIsRegister or setSelectRow
     * changes them. The boolean's getter is named getIsRegister, not isRegister.
     */
    public boolean isRegister = false;
    public int selectRow = 0;

    public AnalyzedImagePosition getPosition() {
        return position;
    }

    public List<MealImageAnalysisResult> getResults() {
        return results;
    }

    public int getSelectRow() {
        return selectRow;
    }

    public void setIsRegister(boolean isRegister) {
        this.isRegister = isRegister;
    }

    public void setPosition(AnalyzedImagePosition position) {
        this.position = position;
    }

    public void setResults(List<MealImageAnalysisResult> results) {
        this.results = results;
    }

    public void setSelectRow(int selectRow) {
        this.selectRow = selectRow;
    }
}
