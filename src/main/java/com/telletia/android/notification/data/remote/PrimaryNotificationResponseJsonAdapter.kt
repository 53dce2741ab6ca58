/*
 * Converts PrimaryNotificationResponse to and from JSON. fromJson reads each key once, hands
 * nested objects to the ColorResponse and MessageResponse adapters from the same Moshi instance,
 * and builds the result after the object closes. Seven fields must be present and non-null. Only
 * url and notice_id accept null or absence. toJson writes all nine keys in a fixed order,
 * delegating nested values to the same adapters.
 */
package com.telletia.android.notification.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PrimaryNotificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrimaryNotificationResponse>() {
  /**
   * Each name's index here is the branch number in fromJson, from 0 for id to 8 for close_button,
   * so reordering this list requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "background_color",
      "text_color", "title", "message", "button", "url", "notice_id", "close_button")

  /**
   * Shared by the two required strings, id and close_button.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * background_color and text_color share this adapter, so a bad inner object such as one lacking
   * alpha fails inside it before this parse can finish.
   */
  private val colorResponseAdapter: JsonAdapter<ColorResponse> =
      moshi.adapter(ColorResponse::class.java, emptySet(), "backgroundColor")

  private val messageResponseAdapter: JsonAdapter<MessageResponse> =
      moshi.adapter(MessageResponse::class.java, emptySet(), "title")

  /**
   * Unlike stringAdapter, this one returns null for a JSON null instead of the branch throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PrimaryNotificationResponse").append(')') }

  override fun fromJson(reader: JsonReader): PrimaryNotificationResponse {
    var id: String? = null
    var backgroundColor: ColorResponse? = null
    var textColor: ColorResponse? = null
    var title: MessageResponse? = null
    var message: MessageResponse? = null
    var button: MessageResponse? = null
    var url: String? = null
    var noticeId: String? = null
    var closeButton: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> backgroundColor = colorResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("backgroundColor", "background_color", reader)
        2 -> textColor = colorResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("textColor", "text_color", reader)
        3 -> title = messageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        4 -> message = messageResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        5 -> button = messageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
            "button", reader)
        // A null or absent url or notice_id leaves the local null without error; these are the
        // only two fields with no check.
        6 -> url = nullableStringAdapter.fromJson(reader)
        7 -> noticeId = nullableStringAdapter.fromJson(reader)
        8 -> closeButton = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("closeButton", "close_button", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when both id and title are missing, the
    // error names id.
    return PrimaryNotificationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "background_color", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        button = button ?: throw Util.missingProperty("button", "button", reader),
        url = url,
        noticeId = noticeId,
        closeButton = closeButton ?: throw Util.missingProperty("closeButton", "close_button",
            reader)
    )
  }

  /**
   * Nested objects are written by their own adapters, which reject a null value, so every required
   * field must be set before writing.
   */
  override fun toJson(writer: JsonWriter, `value_`: PrimaryNotificationResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value_`.id)
    writer.name("background_color")
    colorResponseAdapter.toJson(writer, `value_`.backgroundColor)
    writer.name("text_color")
    colorResponseAdapter.toJson(writer, `value_`.textColor)
    writer.name("title")
    messageResponseAdapter.toJson(writer, `value_`.title)
    writer.name("message")
    messageResponseAdapter.toJson(writer, `value_`.message)
    writer.name("button")
    messageResponseAdapter.toJson(writer, `value_`.button)
    writer.name("url")
    nullableStringAdapter.toJson(writer, `value_`.url)
    writer.name("notice_id")
    nullableStringAdapter.toJson(writer, `value_`.noticeId)
    writer.name("close_button")
    stringAdapter.toJson(writer, `value_`.closeButton)
    writer.endObject()
  }
}
