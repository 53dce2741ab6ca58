/*
 * Reply wrapper holding the result string and a required posts list whose items are the chat
 * module's ChallengePost.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telletia.android.chat.data.api.ChallengePost

@JsonClass(generateAdapter = true)
data class ChallengePosts(
    @Json(name = "result") val result: String,
    @Json(name = "posts") val posts: List<ChallengePost>
)
