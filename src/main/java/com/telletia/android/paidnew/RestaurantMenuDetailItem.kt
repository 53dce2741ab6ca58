/*
 * Holds a menu item whose id and name map to JSON keys; isChecked and parentName have no @Json
 * name.
 */
package com.telletia.android.paidnew

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RestaurantMenuDetailItem {
    @Json(name = "id")
    @JvmField
    var id: Long? = null

    @Json(name = "name")
    @JvmField
    var name: String? = null

    var isChecked: Boolean = false

    @JvmField
    var parentName: String? = null
}
