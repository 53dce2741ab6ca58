/*
 * Converts a JSON object with "result" and "themes" keys to and from ChallengeThemes, treating
 * both as required. Reading passes over the object once, matching each key against the options
 * table and handing its value to the string or list adapter taken from Moshi at construction;
 * other keys are skipped. Missing fields are reported only after the object closes, so the keys
 * may come in any order.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengeThemesJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeThemes>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "themes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "result")
    private val listOfChallengeThemeAdapter: JsonAdapter<List<ChallengeTheme>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChallengeTheme::class.java), emptySet(), "themes")

    override fun fromJson(reader: JsonReader): ChallengeThemes {
        var result: String? = null
        var themes: List<ChallengeTheme>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, while an absent key fails after endObject; a
                // repeated key keeps its last value.
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> themes = listOfChallengeThemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themes", "themes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChallengeThemes(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            themes = themes ?: throw Util.missingProperty("themes", "themes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengeThemes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("themes")
        listOfChallengeThemeAdapter.toJson(writer, value.themes)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChallengeThemes").append(')')
    }
}
