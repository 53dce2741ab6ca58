/*
 * Converts a purchase JSON object into a PurchaseData value and back, handing each field to a
 * Moshi adapter fetched once in the constructor. fromJson reads the object's keys in any order and
 * matches each one by its position in a fixed key table. It keeps the last value seen for each key
 * and builds the result only after the object closes, failing if any of the seven keys was null or
 * absent. toJson writes all seven keys in one fixed order.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseData>() {
  /**
   * selectName returns the position of the matched key in this list, so index 0 is "result" and 6
   * is "premium_menu_group_limit"; reordering it without renumbering the when branches in fromJson
   * would store values in the wrong properties. The JSON key "data" at index 1 feeds the
   * purchaseStatus property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result",
      "data", "duplicated_purchase_group", "default_mymenu_limit", "premium_mymenu_limit",
      "default_menu_group_limit", "premium_menu_group_limit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  /**
   * Each element of the "data" array goes to whatever adapter this Moshi instance has for
   * PurchaseStatus.
   */
  private val listOfPurchaseStatusAdapter: JsonAdapter<List<PurchaseStatus>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseStatus::class.java),
      emptySet(), "purchaseStatus")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "duplicatedPurchaseGroup")

  /**
   * One int adapter serves all four limit keys.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "defaultMyMenuLimit")

  /**
   * The capacity of 34 is the exact length of the text: 21 characters for the prefix, 12 for the
   * type name and 1 for the closing parenthesis, so the builder never grows.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PurchaseData").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseData {
    // Each local stays null until its key is read, so null after the loop means the key never
    // appeared; a key that appears twice keeps its last value.
    var result: String? = null
    var purchaseStatus: List<PurchaseStatus>? = null
    var duplicatedPurchaseGroup: List<String>? = null
    var defaultMyMenuLimit: Int? = null
    var premiumMyMenuLimit: Int? = null
    var defaultMenuGroupLimit: Int? = null
    var premiumMenuGroupLimit: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails at once, with the Kotlin property name first and
        // the JSON key second, before the missing-key checks below run.
        0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        1 -> purchaseStatus = listOfPurchaseStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseStatus", "data", reader)
        2 -> duplicatedPurchaseGroup = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("duplicatedPurchaseGroup", "duplicated_purchase_group",
                reader)
        3 -> defaultMyMenuLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "defaultMyMenuLimit", "default_mymenu_limit", reader)
        4 -> premiumMyMenuLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "premiumMyMenuLimit", "premium_mymenu_limit", reader)
        5 -> defaultMenuGroupLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "defaultMenuGroupLimit", "default_menu_group_limit", reader)
        6 -> premiumMenuGroupLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "premiumMenuGroupLimit", "premium_menu_group_limit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested object or array, so extra fields of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    // Closing the object first leaves the reader just past it for any enclosing parse.
    reader.endObject()
    // Presence is checked only after the whole object is read and in this argument order; for
    // example, an object holding only "result" and "data" fails on duplicatedPurchaseGroup.
    return PurchaseData(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        purchaseStatus = purchaseStatus ?: throw Util.missingProperty("purchaseStatus", "data",
            reader),
        duplicatedPurchaseGroup = duplicatedPurchaseGroup ?:
            throw Util.missingProperty("duplicatedPurchaseGroup", "duplicated_purchase_group",
            reader),
        defaultMyMenuLimit = defaultMyMenuLimit ?:
            throw Util.missingProperty("defaultMyMenuLimit", "default_mymenu_limit", reader),
        premiumMyMenuLimit = premiumMyMenuLimit ?:
            throw Util.missingProperty("premiumMyMenuLimit", "premium_mymenu_limit", reader),
        defaultMenuGroupLimit = defaultMenuGroupLimit ?:
            throw Util.missingProperty("defaultMenuGroupLimit", "default_menu_group_limit", reader),
        premiumMenuGroupLimit = premiumMenuGroupLimit ?:
            throw Util.missingProperty("premiumMenuGroupLimit", "premium_menu_group_limit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always emitted, in the same order as the key table, because no property of
    // PurchaseData is nullable.
    writer.beginObject()
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("data")
    listOfPurchaseStatusAdapter.toJson(writer, value_.purchaseStatus)
    writer.name("duplicated_purchase_group")
    listOfStringAdapter.toJson(writer, value_.duplicatedPurchaseGroup)
    writer.name("default_mymenu_limit")
    intAdapter.toJson(writer, value_.defaultMyMenuLimit)
    writer.name("premium_mymenu_limit")
    intAdapter.toJson(writer, value_.premiumMyMenuLimit)
    writer.name("default_menu_group_limit")
    intAdapter.toJson(writer, value_.defaultMenuGroupLimit)
    writer.name("premium_menu_group_limit")
    intAdapter.toJson(writer, value_.premiumMenuGroupLimit)
    writer.endObject()
  }
}
