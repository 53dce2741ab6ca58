package com.telletia.android.domain.model

data class RequestMenuId(
    val general: String?,
    val restaurant: String?,
    val self: String?,
    val analyzed: String?
) {
    /**
     * Check this before calling menuId(), which throws when all four ids are null.
     */
    val isAllNull: Boolean
        get() = (general ?: restaurant ?: self ?: analyzed) == null

    // First non-null id in order general, restaurant, self, analyzed
    fun menuId(): String = general ?: restaurant ?: self ?: analyzed!!
}
