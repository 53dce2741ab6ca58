package com.telletia.android.domain.model

/**
 * What a new my menu starts from (e.g. a read nutrition label): its nutrients, text and photo
 * (base64 JPEG text).
 */
data class SourceForMyMenu(
    val nutrition: Nutrition,
    val description: String,
    val base64Image: String?
) {
    /**
     * The part that travels as a navigation argument; the image goes separately.
     */
    fun toSourceForMyMenuForNavigationPass(): SourceForMyMenuForNavigationPass =
        SourceForMyMenuForNavigationPass(nutrition = nutrition, description = description)
}
