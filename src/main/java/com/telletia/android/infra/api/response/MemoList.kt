/*
 * A list of dated memos.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing data key gives null, not an empty list.
 */
@JsonClass(generateAdapter = true)
data class MemoList(
    @Json(name = "data") val memo: List<MemoItem>?
)
