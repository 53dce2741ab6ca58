package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A team member as the server sends it; sex and ageGroup may be missing.
 */
@JsonClass(generateAdapter = true)
data class ChallengeMember(
    @param:Json(name = "user_id") val id: String,
    val name: String,
    val sex: Int?,
    @param:Json(name = "age_group") val ageGroup: Int?,
    @param:Json(name = "image_url") val imageUrl: String,
)
