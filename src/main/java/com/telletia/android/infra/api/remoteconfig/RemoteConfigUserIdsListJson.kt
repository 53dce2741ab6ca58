/*
 * Holds the list read from the JSON key userIDs, which may be absent or null.
 */
package com.telletia.android.infra.api.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfigUserIdsListJson(
    @Json(name = "userIDs")
    val userIds: List<String>?
)
