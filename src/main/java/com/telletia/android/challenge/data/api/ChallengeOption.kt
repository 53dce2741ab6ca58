package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeOption(
    @param:Json(name = "achievement_option_id") val id: String,
    val name: String,
    @param:Json(name = "image_url") val backgroundImageUrl: String?,
    val sort: Int,
)
