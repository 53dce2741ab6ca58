package com.telletia.android.domain.model

import com.squareup.moshi.JsonClass

/**
 * SourceForMyMenu without its image, passed between screens as JSON.
 */
@JsonClass(generateAdapter = true)
data class SourceForMyMenuForNavigationPass(
    val nutrition: Nutrition,
    val description: String
)
