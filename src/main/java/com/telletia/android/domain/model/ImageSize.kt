/*
 * Holds an image's height and width, serialized by Moshi under those keys, defaulting to 0.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageSize {
    @Json(name = "height")
    @JvmField
    var height = 0

    @Json(name = "width")
    @JvmField
    var width = 0
}
