package com.telletia.android.chat.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stamp(
    @param:Json(name = "stamp_id") val id: String,
    @param:Json(name = "image_url") val imageUrl: String,
    val sort: Int,
)
