/*
 * A server reply, read with Moshi, that carries a single message text.
 */
package com.telletia.android.notification.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageResponse(
    val text: String
)
