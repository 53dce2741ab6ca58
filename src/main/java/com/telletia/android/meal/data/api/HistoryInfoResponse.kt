/*
 * Moshi model for a meal history reply, holding a result, an optional error message, the created
 * meal list and guessed meal groups by type. intoDisplayHistoryInfo reduces these to display data
 * for one meal type.
 */
package com.telletia.android.meal.data.api

import com.telletia.android.domain.model.NoMealResponse
import com.telletia.android.infra.api.response.DisplayHistoryInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryInfoResponse(
    val result: String,
    @Json(name = "error_message")
    val errorMessage: String?,
    @Json(name = "created_list")
    val createdList: RegisteredMealListResponse?,
    @Json(name = "guess")
    val guessedMealList: List<GuessedMealResponse>?
) {
    /**
     * Takes the first guess group whose type equals mealType. A missing list becomes empty, and a
     * missing noMeal becomes four "0" strings.
     */
    fun intoDisplayHistoryInfo(mealType: String) =
        DisplayHistoryInfo(
            createdList?.registeredMeals ?: emptyList(),
            guessedMealList?.firstOrNull {
                it.type == mealType
            }?.data ?: emptyList(),
            createdList?.noMeal ?: NoMealResponse("0", "0", "0", "0")
        )
}
