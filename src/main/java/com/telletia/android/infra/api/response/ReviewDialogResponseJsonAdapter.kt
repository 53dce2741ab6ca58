/*
 * Maps the review-dialog response between JSON and ReviewDialogResponse, with review_date_base
 * feeding reviewDate and review_flag feeding reviewFlag. Both keys are required and non-null.
 * fromJson collects them in any order, skips other keys, and throws if either is null or absent;
 * toJson writes both back under the same names.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewDialogResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewDialogResponse>() {
    companion object {
        private val OPTIONS = JsonReader.Options.of("review_date_base", "review_flag")
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "reviewDate"
    )

    /**
     * Primitive int adapter: the value must be a JSON number that fits an int, and a null is
     * reported through unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "reviewFlag"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"ReviewDialogResponse"})"

    override fun fromJson(reader: JsonReader): ReviewDialogResponse {
        var reviewDate: String? = null
        var reviewFlag: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> reviewDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reviewDate", "review_date_base", reader
                )
                1 -> reviewFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reviewFlag", "review_flag", reader
                )
                -1 -> {
                    // selectName did not consume the unknown name, so both the name and its value
                    // are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // reviewFlag stays null only when review_flag never appeared, because the branch above
        // throws on null; for example {"review_date_base":"x"} fails here with missingProperty.
        return ReviewDialogResponse(reviewDate = reviewDate ?: throw Util.missingProperty("reviewDate",
            "review_date_base", reader), reviewFlag = reviewFlag ?: throw Util.missingProperty(
            "reviewFlag", "review_flag", reader
        ))
    }

    override fun toJson(writer: JsonWriter, value_: ReviewDialogResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("review_date_base")
        stringAdapter.toJson(writer, value_.reviewDate)
        writer.name("review_flag")
        intAdapter.toJson(writer, value_.reviewFlag)
        writer.endObject()
    }
}
