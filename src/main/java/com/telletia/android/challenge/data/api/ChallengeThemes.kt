package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeThemes(
    val result: String,
    val themes: List<ChallengeTheme>,
)
