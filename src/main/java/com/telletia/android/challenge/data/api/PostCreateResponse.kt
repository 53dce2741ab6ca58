/*
 * Holds the post creation reply; only challenge_post_id is required, and the other three values
 * may be absent or null.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostCreateResponse(
    val result: String?,
    @param:Json(name = "error_message") val errorMessage: String?,
    @param:Json(name = "challenge_post_id") val postId: String,
    val message: String?,
)
