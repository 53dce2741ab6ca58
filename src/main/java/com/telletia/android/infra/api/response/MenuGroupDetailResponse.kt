/*
 * Decodes one menu-group entry from a server JSON response and turns it into domain objects. Moshi
 * fills the nullable constructor properties. `toMealDetail` then builds a `MealDetail` for
 * display, and `toMenuGroupMealInfoRegisterInfo` builds the smaller record used for registration.
 * Both read `sourceMenuType` to decide which id slot gets `sourceMenuId`, and both fall back to a
 * percentage of 100 when the server sends none.
 */
package com.telletia.android.infra.api.response

import com.telletia.android.api.MenuGroupMenuType
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MenuGroupMealInfoRegisterInfo
import com.telletia.android.domain.model.MyMenuType
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.RequestMenuId
import com.telletia.android.domain.model.VitaminMineralNutrition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MenuGroupDetailResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "unique_id") val uniqueId: Long?,
    @Json(name = "source_menu_type") val sourceMenuType: String?, // self | analyzed | restaurant
    @Json(name = "source_menu_id") val sourceMenuId: Long?,
    @Json(name = "menu_name") val menuName: String?,
    @Json(name = "store_name") val storeName: String?,
    @Json(name = "img") val img: String?,
    @Json(name = "source_url") val sourceUrl: String?,
    @Json(name = "source_image_url") val sourceImageUrl: String?,
    @Json(name = "unit_weight") val unitWeight: String?,
    @Json(name = "calorie") val calorie: Float?,
    @Json(name = "protein") val protein: Float?,
    @Json(name = "lipid") val lipid: Float?,
    @Json(name = "carbohydrate") val carbohydrate: Float?,
    @Json(name = "salt_amount") val saltAmount: Float?,
    @Json(name = "available_carbohydrate") val availableCarbohydrate: Float?,
    @Json(name = "fiber") val fiber: Float?,
    @Json(name = "kalium") val kalium: String?,
    @Json(name = "calcium") val calcium: String?,
    @Json(name = "magnesium") val magnesium: String?,
    @Json(name = "iron") val iron: String?,
    @Json(name = "vitamin_a") val vitaminA: String?,
    @Json(name = "vitamin_d") val vitaminD: String?,
    @Json(name = "vitamin_e") val vitaminE: String?,
    @Json(name = "vitamin_b1") val vitaminB1: String?,
    @Json(name = "vitamin_b2") val vitaminB2: String?,
    @Json(name = "vitamin_b6") val vitaminB6: String?,
    @Json(name = "vitamin_b12") val vitaminB12: String?,
    @Json(name = "vitamin_c") val vitaminC: String?,
    @Json(name = "description") val description: String?,
    val percentage: Int?,
    @Json(name = "saturated_fat") val saturatedFat: String?,
    @Json(name = "cholesterol") val cholesterol: String?,
    @Json(name = "n3_fatty_acid") val n3FattyAcid: String?,
    @Json(name = "n6_fatty_acid") val n6FattyAcid: String?,
    @Json(name = "folate") val folate: String?,
    @Json(name = "molybdenum") val molybdenum: String?,
    @Json(name = "selenium") val selenium: String?,
    @Json(name = "copper") val copper: String?,
    @Json(name = "zinc") val zinc: String?,
    @Json(name = "phosphorus") val phosphorus: String?,
    @Json(name = "is_shared_menu") val isSharedMenu: Int?,
) {
    companion object {
        enum class Type {
            AlreadyRegisteredInDb,
            NotRegisteredInDb,
        }
    }

    // Declared in the body rather than the constructor, so this data class leaves it out of
    // `equals`, `hashCode`, `toString` and `copy`. It starts as `AlreadyRegisteredInDb` and can be
    // reassigned.
    var type: Companion.Type = Companion.Type.AlreadyRegisteredInDb

    // An empty `sourceImageUrl` counts as missing. For example, `sourceImageUrl = ""` with `img =
    // "a.png"` yields `"a.png"`. The result is null only when `sourceImageUrl` is null or empty
    // and `img` is null.
    val imageUrl: String? get() = sourceImageUrl?.takeIf { it.isNotEmpty() } ?: img

    fun toMealDetail(): MealDetail {
        // The type string decides which of the four `RequestMenuId` slots holds the id as text:
        // second for restaurant, third for self, fourth for analyzed. An unknown or null type
        // gives a null `requestMenuId`. Every branch yields `MyMenuType.NotMyMenu`.
        val (requestMenuId, myMenuType) = when (sourceMenuType) {
            "self" -> RequestMenuId(null, null, sourceMenuId?.toString(), null) to MyMenuType.NotMyMenu
            "analyzed" -> RequestMenuId(null, null, null, sourceMenuId?.toString()) to MyMenuType.NotMyMenu
            "restaurant" -> RequestMenuId(null, sourceMenuId?.toString(), null, null) to MyMenuType.NotMyMenu
            else -> null to MyMenuType.NotMyMenu
        }

        // A server `id` wins over `uniqueId`. For example, `id = null` with `uniqueId = 42` gives
        // `NotRegisteredInDb(42)`. When both are null, the epoch-millisecond clock supplies the
        // key, so two calls on the same response can return different keys.
        val menuType = when {
            id != null -> MenuGroupMenuType.AlreadyRegisteredInDb(id)
            uniqueId == null -> MenuGroupMenuType.NotRegisteredInDb(
                Date().time // no unique id from the server: use the current time instead
            )
            else -> MenuGroupMenuType.NotRegisteredInDb(uniqueId)
        }

        // Only `isSharedMenu == 1` marks the meal as shared; null, 0 or any other number gives
        // false. Each float is rendered with `toString`, so `12.5f` becomes `"12.5"` and null
        // becomes `""`. The two `Nutrition` arguments are separate instances built from the same
        // values. The raw `img` is passed here, not `imageUrl`.
        return MealDetail(
            null,
            menuType,
            requestMenuId,
            null,
            null,
            storeName,
            isSharedMenu != null && isSharedMenu == 1,
            menuName ?: "",
            null,
            Nutrition(
                calorie?.toString() ?: "",
                protein?.toString() ?: "",
                lipid?.toString() ?: "",
                carbohydrate?.toString() ?: "",
                availableCarbohydrate?.toString() ?: "",
                fiber?.toString() ?: "",
                saltAmount?.toString() ?: "",
                VitaminMineralNutrition(
                    vitaminA = vitaminA,
                    vitaminD = vitaminD,
                    vitaminE = vitaminE,
                    vitaminB1 = vitaminB1,
                    vitaminB2 = vitaminB2,
                    vitaminB6 = vitaminB6,
                    vitaminB12 = vitaminB12,
                    vitaminC = vitaminC,
                    kalium = kalium,
                    calcium = calcium,
                    magnesium = magnesium,
                    iron = iron,
                    saturatedFat = saturatedFat,
                    cholesterol = cholesterol,
                    n3FattyAcid = n3FattyAcid,
                    n6FattyAcid = n6FattyAcid,
                    folate = folate,
                    molybdenum = molybdenum,
                    selenium = selenium,
                    copper = copper,
                    zinc = zinc,
                    phosphorus = phosphorus,
                ),
            ),
            Nutrition(
                calorie?.toString() ?: "",
                protein?.toString() ?: "",
                lipid?.toString() ?: "",
                carbohydrate?.toString() ?: "",
                availableCarbohydrate?.toString() ?: "",
                fiber?.toString() ?: "",
                saltAmount?.toString() ?: "",
                VitaminMineralNutrition(
                    vitaminA = vitaminA,
                    vitaminD = vitaminD,
                    vitaminE = vitaminE,
                    vitaminB1 = vitaminB1,
                    vitaminB2 = vitaminB2,
                    vitaminB6 = vitaminB6,
                    vitaminB12 = vitaminB12,
                    vitaminC = vitaminC,
                    kalium = kalium,
                    calcium = calcium,
                    magnesium = magnesium,
                    iron = iron,
                    saturatedFat = saturatedFat,
                    cholesterol = cholesterol,
                    n3FattyAcid = n3FattyAcid,
                    n6FattyAcid = n6FattyAcid,
                    folate = folate,
                    molybdenum = molybdenum,
                    selenium = selenium,
                    copper = copper,
                    zinc = zinc,
                    phosphorus = phosphorus,
                ),
            ),
            null,
            null,
            null,
            percentage ?: 100,
            description ?: "",
            img ?: "",
            sourceUrl,
            sourceImageUrl,
            null,
            false,
            myMenuType,
            null,
            1,
        )
    }

    // Returns null when `sourceMenuType` is null or is not one of the three known strings, so
    // callers must handle a missing record.
    fun toMenuGroupMealInfoRegisterInfo(): MenuGroupMealInfoRegisterInfo? = when (sourceMenuType) {
        null -> null
        else -> {
            // This local shadows the property; a missing percentage becomes 100.
            val percentage = percentage ?: 100
            // `sourceMenuId` goes in the first slot for self, the second for analyzed and the
            // fourth for restaurant. The third slot is null in every branch. This restaurant
            // position differs from the one `toMealDetail` uses for `RequestMenuId`.
            when (sourceMenuType) {
                "self" -> MenuGroupMealInfoRegisterInfo(sourceMenuId, null, null, null, percentage)
                "analyzed" -> MenuGroupMealInfoRegisterInfo(null, sourceMenuId, null, null, percentage)
                "restaurant" -> MenuGroupMealInfoRegisterInfo(null, null, null, sourceMenuId, percentage)
                else -> null
            }
        }
    }
}
