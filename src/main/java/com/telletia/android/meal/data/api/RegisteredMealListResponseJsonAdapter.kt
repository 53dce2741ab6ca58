/*
 * Converts RegisteredMealListResponse to and from JSON with Moshi. fromJson walks the object once,
 * matches each key to an index in the options table, and hands each value to one of three child
 * adapters built from the Moshi instance when the adapter is constructed. toJson writes all four
 * keys in a fixed order using the same child adapters.
 */
package com.telletia.android.meal.data.api

import com.telletia.android.domain.model.NoMealResponse
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegisteredMealListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisteredMealListResponse>() {
  /**
   * The order of these names fixes the indexes that selectName returns below: result is 0,
   * error_message 1, histories 2 and no_meal 3. Reordering them would misroute the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result",
      "error_message", "histories", "no_meal")

  /**
   * One nullable adapter serves both result and error_message; the last argument only names the
   * property in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "result")

  private val listOfRegisteredMealResponseAdapter:
      JsonAdapter<List<RegisteredMealResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RegisteredMealResponse::class.java),
      emptySet(), "registeredMeals")

  private val noMealResponseAdapter: JsonAdapter<NoMealResponse> =
      moshi.adapter(NoMealResponse::class.java, emptySet(), "noMeal")

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("RegisteredMealListResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisteredMealListResponse {
    // Locals start as null so that a key missing from the input can be detected after the loop.
    var result: String? = null
    var errorMessage: String? = null
    var registeredMeals: List<RegisteredMealResponse>? = null
    var noMeal: NoMealResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = nullableStringAdapter.fromJson(reader)
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        // An explicit null for histories fails here at once, while a missing key fails only after
        // the object has been read.
        2 -> registeredMeals = listOfRegisteredMealResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("registeredMeals", "histories", reader)
        3 -> noMeal = noMealResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noMeal",
            "no_meal", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their whole value, so extra server fields do not stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"histories":[]} without no_meal leaves noMeal null and throws missingProperty
    // here.
    return RegisteredMealListResponse(
        result = result,
        errorMessage = errorMessage,
        registeredMeals = registeredMeals ?: throw Util.missingProperty("registeredMeals",
            "histories", reader),
        noMeal = noMeal ?: throw Util.missingProperty("noMeal", "no_meal", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisteredMealListResponse?) {
    // A null value is rejected here, so callers must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableStringAdapter.toJson(writer, value_.result)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("histories")
    listOfRegisteredMealResponseAdapter.toJson(writer, value_.registeredMeals)
    writer.name("no_meal")
    noMealResponseAdapter.toJson(writer, value_.noMeal)
    writer.endObject()
  }
}
