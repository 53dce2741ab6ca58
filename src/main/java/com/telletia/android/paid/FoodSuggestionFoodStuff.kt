/*
 * Holds one foodstuff entry of a food suggestion, mapped by Moshi, with index, name and value all
 * defaulting to null.
 */
package com.telletia.android.paid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FoodSuggestionFoodStuff {
    @JvmField
    @Json(name = "index")
    var index: Long? = null

    @JvmField
    @Json(name = "name")
    var name: String? = null

    @JvmField
    @Json(name = "value")
    var value: String? = null
}
