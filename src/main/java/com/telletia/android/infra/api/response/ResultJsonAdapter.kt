/*
 * Converts the API's common response object between JSON and Result, matching snake_case keys
 * through a fixed options table. fromJson fills local variables as keys arrive in any order, skips
 * unknown keys, then builds Result. It fails if "result" is absent or null, while every other
 * field may be missing or null. toJson writes all six keys back in a fixed order.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    companion object {
        /**
         * fromJson's when branches match on each name's index here, so adding or reordering names
         * means renumbering those branches.
         */
        private val OPTIONS = JsonReader.Options.of(
            "result", "error_message", "invalid_token", "relogin", "refresh_access_token",
            "show_notice"
        )
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "result"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "errorMessage"
    )

    /**
     * Uses the boxed Int type so a JSON null becomes a Kotlin null instead of an error; relogin
     * and show_notice both use this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, kotlin.collections.emptySet(), "relogin"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"Result"})"

    override fun fromJson(reader: JsonReader): Result {
        var result_: String? = null
        var errorMessage: String? = null
        var invalidToken: String? = null
        var relogin: Int? = null
        var refreshAccessToken: String? = null
        var showNotice: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option's index, or -1 without consuming the name; a key
            // repeated in the object simply overwrites the earlier value.
            when (reader.selectName(OPTIONS)) {
                0 -> result_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result", "result", reader
                )
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                2 -> invalidToken = nullableStringAdapter.fromJson(reader)
                3 -> relogin = nullableIntAdapter.fromJson(reader)
                4 -> refreshAccessToken = nullableStringAdapter.fromJson(reader)
                5 -> showNotice = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "result" and a JSON null for it raise different errors: missingProperty here,
        // unexpectedNull in branch 0.
        return Result(result = result_ ?: throw Util.missingProperty(
            "result", "result", reader
        ), errorMessage = errorMessage, invalidToken = invalidToken, relogin = relogin, refreshAccessToken = refreshAccessToken, showNotice = showNotice)
    }

    /**
     * Rejects a null Result outright, so callers that may hold null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("invalid_token")
        nullableStringAdapter.toJson(writer, value_.invalidToken)
        writer.name("relogin")
        nullableIntAdapter.toJson(writer, value_.relogin)
        writer.name("refresh_access_token")
        nullableStringAdapter.toJson(writer, value_.refreshAccessToken)
        writer.name("show_notice")
        nullableIntAdapter.toJson(writer, value_.showNotice)
        writer.endObject()
    }
}
