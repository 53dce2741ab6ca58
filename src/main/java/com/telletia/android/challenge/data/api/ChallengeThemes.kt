/*
 * Reply wrapper holding result and the required list of ChallengeTheme entries.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeThemes(
    @Json(name = "result") val result: String,
    @Json(name = "themes") val themes: List<ChallengeTheme>
)
