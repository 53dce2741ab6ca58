/*
 * Mutable holder with a day number that defaults to 0 and two optional BaseNutrientResponse
 * values, graph_basis and graph_sum.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OneWeek {
    @Json(name = "day")
    var day: Int = 0

    @Json(name = "graph_basis")
    var graphBasis: BaseNutrientResponse? = null

    @Json(name = "graph_sum")
    var graphSum: BaseNutrientResponse? = null

}
