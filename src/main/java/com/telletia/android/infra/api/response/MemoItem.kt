/*
 * One day's memo within a MemoList.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * date is required; memo may be null.
 */
@JsonClass(generateAdapter = true)
data class MemoItem(
    @Json(name = "date") val dateYyyyMmDd: String,
    @Json(name = "memo") val memo: String?
)
