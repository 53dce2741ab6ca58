/*
 * A sealed pair of Moshi-mapped subtypes: a menu is either AlreadyRegisteredInDb with the server
 * id or NotRegisteredInDb with a local uniqueId, and a when over the type must cover both.
 */
package com.telletia.android.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How a menu in a menu group is keyed: by its id in the server database, or by a local unique id
 * until it is saved. ApiClient reads and writes the subtype under "menu_group_menu_type".
 */
sealed class MenuGroupMenuType {
    @JsonClass(generateAdapter = true)
    data class AlreadyRegisteredInDb(
        @Json(name = "id") val id: Long
    ) : MenuGroupMenuType()

    @JsonClass(generateAdapter = true)
    data class NotRegisteredInDb(
        @Json(name = "uniqueId") val uniqueId: Long
    ) : MenuGroupMenuType()
}
