/*
 * A color object read from JSON, with three strings.
 */
package com.telletia.android.notification.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColorResponse(
    val color: String,
    val color_dark: String,
    val alpha: String
)
