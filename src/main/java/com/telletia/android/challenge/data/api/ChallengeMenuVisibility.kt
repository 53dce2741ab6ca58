package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonClass

/**
 * Which chat menu items a theme shows; each value is "1" (shown) or "0".
 */
@JsonClass(generateAdapter = true)
data class ChallengeMenuVisibility(
    val detail: String,
    val notification: String,
    val invite: String,
    val leave: String,
)
