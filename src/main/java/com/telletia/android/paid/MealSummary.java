/*
 * Holds two nutrient responses that Moshi reads from the JSON keys graph_chart and graph_sum; a
 * field stays null when its key is absent.
 */
package com.telletia.android.paid;

import com.telletia.android.infra.api.response.BaseNutrientResponse;
import com.squareup.moshi.Json;

public class MealSummary {

    @Json(name = "graph_chart")
    public BaseNutrientResponse graphChart;

    @Json(name = "graph_sum")
    public BaseNutrientResponse graphSum;

    public BaseNutrientResponse getGraphChart() {
        return graphChart;
    }

    public BaseNutrientResponse getGraphSum() {
        return graphSum;
    }
}
