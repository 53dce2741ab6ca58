/*
 * Reads and writes MealImageAnalysisResult as a JSON object keyed label, label_info and menu.
 * fromJson matches each key through the Options table, hands the values to nested Moshi adapters
 * for String and Menu, and skips unknown keys. toJson writes the three names in a fixed order
 * through the same adapters.
 */
package com.telletia.android.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MealImageAnalysisResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MealImageAnalysisResult>() {
    /**
     * The order of keys here sets the indexes that selectName returns (0 label, 1 label_info, 2
     * menu), so reordering it would send values to the wrong fields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "label_info", "menu")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    private val nullableMenuAdapter: JsonAdapter<Menu?> =
        moshi.adapter(Menu::class.java, emptySet(), "menu")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MealImageAnalysisResult").append(')')
    }

    override fun fromJson(reader: JsonReader): MealImageAnalysisResult {
        var label: String? = null
        var menu: Menu? = null
        // Each Set flag separates a key that arrived with a null value from a key that was absent,
        // so an absent key leaves the property at its class default.
        var labelSet = false
        var labelInfoSet = false
        var menuSet = false
        var labelInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    labelSet = true
                }
                1 -> {
                    labelInfo = nullableStringAdapter.fromJson(reader)
                    labelInfoSet = true
                }
                2 -> {
                    menu = nullableMenuAdapter.fromJson(reader)
                    menuSet = true
                }
                -1 -> {
                    // Unknown key (index -1): both its name and its value are skipped, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = MealImageAnalysisResult()
        if (labelSet) {
            result.label = label
        }
        if (labelInfoSet) {
            result.labelInfo = labelInfo
        }
        if (menuSet) {
            result.menu = menu
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MealImageAnalysisResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("label_info")
        nullableStringAdapter.toJson(writer, value_.labelInfo)
        writer.name("menu")
        nullableMenuAdapter.toJson(writer, value_.menu)
        writer.endObject()
    }
}
