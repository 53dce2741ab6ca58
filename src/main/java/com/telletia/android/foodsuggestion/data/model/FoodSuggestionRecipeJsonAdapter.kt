/*
 * Converts FoodSuggestionRecipe to and from JSON, handing each value to a string, long or
 * foodstuff-list adapter taken once from Moshi at construction. fromJson reads keys into locals
 * and records in a bitmask which of the nine keys appeared, then builds a recipe and copies over
 * only the present values. toJson writes all nine keys in a fixed order. The key strings must
 * match the @Json names on FoodSuggestionRecipe, including meo for memo.
 */
package com.telletia.android.foodsuggestion.data.model

import com.telletia.android.paid.FoodSuggestionFoodStuff
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FoodSuggestionRecipeJsonAdapter(moshi: Moshi) : JsonAdapter<FoodSuggestionRecipe>() {
    /**
     * The position of each name is the index selectName returns, and it matches a when branch and
     * a mask bit below, so allergy is 0 with bit 0x01 and updated_at is 8 with bit 0x100;
     * reordering only one side mixes up properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allergy",
            "created_at",
            "deleted_at",
            "foodstuff",
            "foodstuff_amount",
            "id",
            "meo",
            "method",
            "updated_at")

    /**
     * One nullable string adapter serves all seven string keys; the trailing argument only names a
     * field for Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "allergy")

    /**
     * Builds the runtime type List<FoodSuggestionFoodStuff>, so Moshi supplies a list adapter that
     * decodes each element.
     */
    private val nullableListOfFoodSuggestionFoodStuffAdapter: JsonAdapter<MutableList<FoodSuggestionFoodStuff>?> = moshi.adapter<MutableList<FoodSuggestionFoodStuff>?>(Types.newParameterizedType(List::class.java, FoodSuggestionFoodStuff::class.java), emptySet<Annotation>(), "foodstuff")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null decodes to null instead of failing as
     * it would for a primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "id")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FoodSuggestionRecipe").append(')')
    }

    /**
     * Always returns a new recipe and never null; keys absent from the JSON leave the
     * constructor's null defaults.
     */
    override fun fromJson(reader: JsonReader): FoodSuggestionRecipe {
        var allergy: String? = null
        var createdAt: String? = null
        var deletedAt: String? = null
        var foodstuff: MutableList<FoodSuggestionFoodStuff>? = null
        var foodstuffAmount: String? = null
        var id: Long? = null
        var memo: String? = null
        var method_: String? = null
        var updatedAt: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the options index of a known name, or -1 for any other name, which
            // it leaves unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    // allergy
                    allergy = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null counts as present; a
                    // repeated key overwrites the local and the bit stays cleared.
                    mask0 = (mask0 and 0x01.inv())
                }
                1 -> {
                    // created_at
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x02.inv())
                }
                2 -> {
                    // deleted_at
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x04.inv())
                }
                3 -> {
                    // foodstuff
                    foodstuff = nullableListOfFoodSuggestionFoodStuffAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x08.inv())
                }
                4 -> {
                    // foodstuff_amount
                    foodstuffAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x10.inv())
                }
                5 -> {
                    // id
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x20.inv())
                }
                6 -> {
                    // memo
                    memo = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x40.inv())
                }
                7 -> {
                    // method_
                    method_ = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x80.inv())
                }
                8 -> {
                    // updated_at
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 0x100.inv())
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, including nested
                    // objects, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with its nine low bits cleared, which happens only when all nine keys
        // appeared.
        return if (mask0 == 0xfffffe00.toInt()) {
            FoodSuggestionRecipe().apply {
                this.allergy = allergy
                this.createdAt = createdAt
                this.deletedAt = deletedAt
                this.foodstuff = foodstuff
                this.foodstuffAmount = foodstuffAmount
                this.id = id
                this.memo = memo
                this.method_ = method_
                this.updatedAt = updatedAt
            }
        } else {
            // Otherwise a property is set only if its bit is cleared; with 0xffffffde only allergy
            // and id are assigned, and since every default is null, the rest end up null either
            // way.
            FoodSuggestionRecipe().apply {
                if (mask0 and 0x01 == 0) {
                    this.allergy = allergy
                }
                if (mask0 and 0x02 == 0) {
                    this.createdAt = createdAt
                }
                if (mask0 and 0x04 == 0) {
                    this.deletedAt = deletedAt
                }
                if (mask0 and 0x08 == 0) {
                    this.foodstuff = foodstuff
                }
                if (mask0 and 0x10 == 0) {
                    this.foodstuffAmount = foodstuffAmount
                }
                if (mask0 and 0x20 == 0) {
                    this.id = id
                }
                if (mask0 and 0x40 == 0) {
                    this.memo = memo
                }
                if (mask0 and 0x80 == 0) {
                    this.method_ = method_
                }
                if (mask0 and 0x100 == 0) {
                    this.updatedAt = updatedAt
                }
            }
        }
    }

    /**
     * A null recipe throws here; wrapping the adapter with nullSafe() writes it as JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: FoodSuggestionRecipe?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each call writes all nine names, including those with null values; whether null entries
        // reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("allergy")
        nullableStringAdapter.toJson(writer, value_.allergy)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.name("foodstuff")
        nullableListOfFoodSuggestionFoodStuffAdapter.toJson(writer, value_.foodstuff)
        writer.name("foodstuff_amount")
        nullableStringAdapter.toJson(writer, value_.foodstuffAmount)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("meo")
        nullableStringAdapter.toJson(writer, value_.memo)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value_.method_)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
