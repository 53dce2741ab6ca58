/*
 * Converts a JSON object to and from a HelpInfoResponse holding a result string and two string
 * lists. A single list adapter, built from a List<String> parameterized type, decodes both list
 * keys. fromJson gathers the three values and constructs the response after the object ends, and
 * toJson writes them back in a fixed order. All three keys are required and non-null.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class HelpInfoResponseJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<HelpInfoResponse>() {

        /**
         * The when branches in fromJson use these positions, from 0 for result to 2 for
         * paid_function.
         */
        private val options: JsonReader.Options =
                JsonReader.Options.of("result", "linked_service_for_support", "paid_function")

        private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet(), "result")
        /**
         * The List<String> type is built with Types.newParameterizedType because a plain class
         * literal would lose the String element type.
         */
        private val listOfStringAdapter: JsonAdapter<List<String>> =
                moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                        emptySet(), "linkedServiceForSupport")

        /**
         * Capacity 38 is 21 characters for GeneratedJsonAdapter(, 16 for HelpInfoResponse and 1
         * for the closing parenthesis.
         */
        override fun toString(): String = buildString(38) {
                append("GeneratedJsonAdapter(").append("HelpInfoResponse").append(')')
        }

        override fun fromJson(reader: JsonReader): HelpInfoResponse {
                reader.beginObject()
                var result: String? = null
                var linkedServiceForSupport: List<String>? = null
                var paidFunction: List<String>? = null
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> result = stringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("result", "result", reader)
                                // An empty array is accepted as an empty list; only a JSON null
                                // fails here.
                                1 -> linkedServiceForSupport = listOfStringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("linkedServiceForSupport",
                                                "linked_service_for_support", reader)
                                2 -> paidFunction = listOfStringAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("paidFunction", "paid_function",
                                                reader)
                                -1 -> {
                                        // Unknown name, skip it.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // When several keys are missing, the first in argument order is reported: result
                // before linked_service_for_support before paid_function.
                return HelpInfoResponse(
                        result = result ?: throw Util.missingProperty("result", "result", reader),
                        linkedServiceForSupport = linkedServiceForSupport
                                ?: throw Util.missingProperty("linkedServiceForSupport",
                                        "linked_service_for_support", reader),
                        paidFunction = paidFunction
                                ?: throw Util.missingProperty("paidFunction", "paid_function",
                                        reader)
                )
        }

        override fun toJson(writer: JsonWriter, value: HelpInfoResponse?) {
                // A null response is refused; nullSafe() is needed to write JSON null instead.
                if (value == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("result")
                stringAdapter.toJson(writer, value.result)
                writer.name("linked_service_for_support")
                listOfStringAdapter.toJson(writer, value.linkedServiceForSupport)
                writer.name("paid_function")
                listOfStringAdapter.toJson(writer, value.paidFunction)
                writer.endObject()
        }
}
