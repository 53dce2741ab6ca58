/*
 * Converts one purchase status JSON object into a PurchaseStatus and back. Only function_name is
 * required, and the other seven keys may be null or absent. fromJson matches keys by their
 * position in a fixed table, skips unknown keys and builds the value once the object closes.
 * toJson writes all eight keys in table order.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseStatus>() {
  /**
   * The when branches in fromJson depend on this order: function_name is index 0 and offer_tag is
   * 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("function_name",
      "purchased_function_name", "paid_member", "expires_date", "remain_free_count", "option",
      "plan_tag", "offer_tag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "functionName")

  /**
   * This looks up the same String type as stringAdapter but is typed as nullable, so a JSON null
   * is stored as null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "purchasedFunctionName")

  /**
   * 21 prefix characters, 14 for the type name and 1 for the parenthesis give the exact capacity
   * of 36.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PurchaseStatus").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseStatus {
    var functionName: String? = null
    var purchasedFunctionName: String? = null
    var paidMember: String? = null
    var expiresDate: String? = null
    var remainFreeCount: String? = null
    var option: String? = null
    var planTag: String? = null
    var offerTag: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null function_name fails here; an absent one fails only after the loop.
        0 -> functionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("functionName",
            "function_name", reader)
        // For the optional keys, an absent key and an explicit null both end up as null, so the
        // result cannot tell them apart.
        1 -> purchasedFunctionName = nullableStringAdapter.fromJson(reader)
        2 -> paidMember = nullableStringAdapter.fromJson(reader)
        3 -> expiresDate = nullableStringAdapter.fromJson(reader)
        4 -> remainFreeCount = nullableStringAdapter.fromJson(reader)
        5 -> option = nullableStringAdapter.fromJson(reader)
        6 -> planTag = nullableStringAdapter.fromJson(reader)
        7 -> offerTag = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only functionName is checked for presence.
    return PurchaseStatus(
        functionName = functionName ?: throw Util.missingProperty("functionName", "function_name",
            reader),
        purchasedFunctionName = purchasedFunctionName,
        paidMember = paidMember,
        expiresDate = expiresDate,
        remainFreeCount = remainFreeCount,
        option = option,
        planTag = planTag,
        offerTag = offerTag
    )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("function_name")
    stringAdapter.toJson(writer, value_.functionName)
    writer.name("purchased_function_name")
    // Null optional values go to the writer, which drops both the name and the null unless
    // serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value_.purchasedFunctionName)
    writer.name("paid_member")
    nullableStringAdapter.toJson(writer, value_.paidMember)
    writer.name("expires_date")
    nullableStringAdapter.toJson(writer, value_.expiresDate)
    writer.name("remain_free_count")
    nullableStringAdapter.toJson(writer, value_.remainFreeCount)
    writer.name("option")
    nullableStringAdapter.toJson(writer, value_.option)
    writer.name("plan_tag")
    nullableStringAdapter.toJson(writer, value_.planTag)
    writer.name("offer_tag")
    nullableStringAdapter.toJson(writer, value_.offerTag)
    writer.endObject()
  }
}
