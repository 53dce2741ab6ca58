/*
 * Converts between a JSON object with the keys result, notification_message and
 * notification_achievement and a ChallengeSetting. All three values are strings read and written
 * through one shared String adapter. fromJson accepts the keys in any order and skips unknown
 * ones, but throws if any of the three is null or absent. toJson writes them back in table order.
 */
package com.telletia.android.challenge.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengeSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeSetting>() {
    /**
     * Index order here must match the when branches: result is 0, notification_message is 1 and
     * notification_achievement is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result",
        "notification_message", "notification_achievement")

    /**
     * A single adapter serves all three fields because each one is a required String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "result")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChallengeSetting").append(')')
    }

    /**
     * Locals stay null until their key is read, which marks a key that never appeared.
     */
    override fun fromJson(reader: JsonReader): ChallengeSetting {
        reader.beginObject()
        var result: String? = null
        var notificationMessage: String? = null
        var notificationAchievement: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                // An explicit null is an error, reported with the Kotlin name notificationMessage
                // and the JSON key notification_message.
                1 -> notificationMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationMessage", "notification_message", reader)
                2 -> notificationAchievement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationAchievement", "notification_achievement", reader)
            }
        }
        reader.endObject()
        // The checks run in declaration order, so an object that lacks both notification keys
        // reports notificationMessage first.
        return ChallengeSetting(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            notificationMessage = notificationMessage ?: throw Util.missingProperty("notificationMessage", "notification_message", reader),
            notificationAchievement = notificationAchievement ?: throw Util.missingProperty("notificationAchievement", "notification_achievement", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChallengeSetting?
    ) {
        // Writing a null value throws; wrap the adapter with nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // The key order here is fixed and does not depend on the order read in fromJson.
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("notification_message")
        stringAdapter.toJson(writer, value_.notificationMessage)
        writer.name("notification_achievement")
        stringAdapter.toJson(writer, value_.notificationAchievement)
        writer.endObject()
    }
}
