/*
 * Converts OneDayNutritionResponse to and from JSON using Moshi's streaming reader and writer. The
 * constructor gets one adapter per property type from the given Moshi, and the options table fixes
 * the index that each known key maps to. fromJson walks the object once, fills local variables by
 * that index, then builds the data class. toJson writes all eleven keys in the same fixed order.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [OneDayNutritionResponse] の読み取りと書き込みを提供する [JsonAdapter] です。
 **/
@Suppress("unused")
class OneDayNutritionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OneDayNutritionResponse>() {
    /**
     * The position of a key in this list is the index selectName returns, so the list must stay in
     * step with the when branches in fromJson. If a key is moved without renumbering its branch,
     * its value is stored in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result", "refresh_access_token", "calorie", "protein", "lipid", "carbohydrate",
        "salt_amount", "available_carbohydrate", "fiber", "basis", "exist_record"
    )
    /**
     * This one nullable String adapter serves all nine string-valued keys, not just result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "result")
    private val nullableNutritionBasisAdapter: JsonAdapter<NutritionBasis?> =
        moshi.adapter(NutritionBasis::class.java, emptySet(), "basis")
    private val nullableExistRecordAdapter: JsonAdapter<ExistRecord?> =
        moshi.adapter(ExistRecord::class.java, emptySet(), "existRecord")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OneDayNutritionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OneDayNutritionResponse {
        reader.beginObject()
        var result: String? = null
        var refreshAccessToken: String? = null
        var calorie: String? = null
        var protein: String? = null
        var lipid: String? = null
        var carbohydrate: String? = null
        var saltAmount: String? = null
        var availableCarbohydrate: String? = null
        var fiber: String? = null
        var basis: NutritionBasis? = null
        var existRecord: ExistRecord? = null

        while (reader.hasNext()) {
            // Example: for {"calorie":"120","extra":1}, the calorie key gives index 2 and its
            // value is stored. The extra key gives -1 and is skipped. The object is built with
            // calorie "120" and the other ten properties null, because every property is nullable
            // and a missing key never fails.
            when (reader.selectName(options)) {
                0 -> result = nullableStringAdapter.fromJson(reader)
                1 -> refreshAccessToken = nullableStringAdapter.fromJson(reader)
                2 -> calorie = nullableStringAdapter.fromJson(reader)
                3 -> protein = nullableStringAdapter.fromJson(reader)
                4 -> lipid = nullableStringAdapter.fromJson(reader)
                5 -> carbohydrate = nullableStringAdapter.fromJson(reader)
                6 -> saltAmount = nullableStringAdapter.fromJson(reader)
                7 -> availableCarbohydrate = nullableStringAdapter.fromJson(reader)
                8 -> fiber = nullableStringAdapter.fromJson(reader)
                9 -> basis = nullableNutritionBasisAdapter.fromJson(reader)
                10 -> existRecord = nullableExistRecordAdapter.fromJson(reader)
                -1 -> {
                    // When selectName returns -1 the name is left unread, so skipName consumes it
                    // and skipValue drops whatever value follows, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OneDayNutritionResponse(result, refreshAccessToken, calorie, protein, lipid, carbohydrate, saltAmount, availableCarbohydrate, fiber, basis, existRecord)
    }

    override fun toJson(writer: JsonWriter, value: OneDayNutritionResponse?) {
        // This adapter cannot write a null value as an object; callers that need null output wrap
        // the adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null; whether a null actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("result")
        nullableStringAdapter.toJson(writer, value.result)
        writer.name("refresh_access_token")
        nullableStringAdapter.toJson(writer, value.refreshAccessToken)
        writer.name("calorie")
        nullableStringAdapter.toJson(writer, value.calorie)
        writer.name("protein")
        nullableStringAdapter.toJson(writer, value.protein)
        writer.name("lipid")
        nullableStringAdapter.toJson(writer, value.lipid)
        writer.name("carbohydrate")
        nullableStringAdapter.toJson(writer, value.carbohydrate)
        writer.name("salt_amount")
        nullableStringAdapter.toJson(writer, value.saltAmount)
        writer.name("available_carbohydrate")
        nullableStringAdapter.toJson(writer, value.availableCarbohydrate)
        writer.name("fiber")
        nullableStringAdapter.toJson(writer, value.fiber)
        writer.name("basis")
        nullableNutritionBasisAdapter.toJson(writer, value.basis)
        writer.name("exist_record")
        nullableExistRecordAdapter.toJson(writer, value.existRecord)
        writer.endObject()
    }

}
