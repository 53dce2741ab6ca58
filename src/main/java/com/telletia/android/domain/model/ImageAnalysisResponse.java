/*
 * Wraps the ImageAnalysisResult entries decoded from 'data' with a 'result' status string. result
 * can be read but has no setter.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import java.util.List;

public class ImageAnalysisResponse {
    public List<ImageAnalysisResult> getImageAnalysisResults() {
        return imageAnalysisResults;
    }

    @Json(name = "data")
    public List<ImageAnalysisResult> imageAnalysisResults;
    @Json(name = "result")
    public String result;


    public String getResult() {
        return result;
    }

    public void setImageAnalysisResults(List<ImageAnalysisResult> imageAnalysisResults) {
        this.imageAnalysisResults = imageAnalysisResults;
    }
}
