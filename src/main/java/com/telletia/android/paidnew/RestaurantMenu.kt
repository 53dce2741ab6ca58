/*
 * Moshi maps the category and detail keys onto one menu entry; isCheckedParent starts false on
 * each new instance.
 */
package com.telletia.android.paidnew

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RestaurantMenu {

    @JvmField
    @Json(name = "category")
    var category: String? = null
    @JvmField
    @Json(name = "detail")
    var detailItems: List<RestaurantMenuDetailItem>? = null

    var isCheckedParent: Boolean = false

}
