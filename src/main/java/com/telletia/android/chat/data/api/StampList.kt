package com.telletia.android.chat.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StampList(
    val result: String,
    val stamps: List<Stamp>,
)
