package com.telletia.android.challenge.data.api

import com.telletia.android.chat.data.api.ChallengePost
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengePosts(
    val result: String,
    val posts: List<ChallengePost>,
)
