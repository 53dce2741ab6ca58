/*
 * Reads and writes a paged search result of registered meals. It holds a required result string, a
 * required list parsed element by element with RegisteredMealResponse's adapter, an optional error
 * message and a page count. fromJson tracks in mask0 whether total_page was seen. When it was, the
 * public constructor is called directly; otherwise a reflected constructor receives the mask so
 * SearchedRegisteredMealsResponse supplies its own totalPage default. The reflected constructor is
 * looked up once and kept in constructorRef.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchedRegisteredMealsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchedRegisteredMealsResponse>() {
    companion object {
        private val OPTIONS = JsonReader.Options.of(
            "result", "data", "error_message", "total_page"
        )
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "result"
    )

    /**
     * Built from a parameterized List type, so each element goes through the adapter Moshi
     * resolves for RegisteredMealResponse.
     */
    private val listOfRegisteredMealResponseAdapter:
            JsonAdapter<List<RegisteredMealResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RegisteredMealResponse::class.java),
        kotlin.collections.emptySet(), "data"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "errorMessage"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "totalPage"
    )

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing on
     * first use may each look it up, and both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchedRegisteredMealsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SearchedRegisteredMealsResponse"})"

    override fun fromJson(reader: JsonReader): SearchedRegisteredMealsResponse {
        var result: String? = null
        var data: List<RegisteredMealResponse>? = null
        var errorMessage: String? = null
        // The 0 is only a placeholder for the mask path, where the constructor replaces this
        // argument with the default because bit 3 is still set.
        var totalPage: Int? = 0
        // Bit 3 is cleared once total_page is read; -9 means no default value is needed
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result", "result", reader
                )
                1 -> data = listOfRegisteredMealResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                2 -> errorMessage = nullableStringAdapter.fromJson(reader)
                3 -> {
                    totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalPage", "total_page", reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body containing total_page gives -1 and 8.inv(), which is -9, and takes this
        // branch. Without total_page, mask0 stays -1 and the else branch runs.
        if (mask0 == -9) {
            return SearchedRegisteredMealsResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                errorMessage = errorMessage, totalPage = totalPage!!)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameter types must exactly match the class's default-arguments constructor:
                // the four properties, an int mask and the marker. Changing the class's properties
                // means updating this list.
                localConstructor = SearchedRegisteredMealsResponse::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Passes mask0 so that only the unset totalPage takes its default, and passes null for
            // the marker argument.
            return localConstructor.newInstance(result ?: throw Util.missingProperty("result", "result",
                reader), data ?: throw Util.missingProperty("data_", "data", reader), errorMessage,
                totalPage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchedRegisteredMealsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("data")
        listOfRegisteredMealResponseAdapter.toJson(writer, value_.data)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("total_page")
        intAdapter.toJson(writer, value_.totalPage)
        writer.endObject()
    }
}
