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
) {
    /** The sex as shown on a profile; empty when unknown. */
    fun sexString(): String = when (sex) {
        Sex.MAN.value -> "男性"
        Sex.WOMAN.value -> "女性"
        else -> ""
    }
}
