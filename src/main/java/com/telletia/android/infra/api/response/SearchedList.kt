package com.telletia.android.infra.api.response

/**
 * One page of search results (items already in the meal marked wasRegistered), the meals guessed
 * for the time of day, and the number of pages.
 */
data class SearchedList(
    val data: List<RegisteredMealResponse>,
    val guessedData: List<RegisteredMealResponse>?,
    val totalPage: Int
)
