/*
 * Defines the Ingredient record parsed from JSON, which keeps amounts and nutrients as strings,
 * plus numeric helpers around it. roundOffIfNeedForGram formats a gram amount and rounds to whole
 * grams only at or above the companion's threshold. updateGram uses it to return a copy with a new
 * amount. vitaminMineralToBigDecimal turns a nutrient string into a BigDecimal and treats "-",
 * "Tr" and empty as zero.
 */
package com.telletia.android.domain.model

import java.math.BigDecimal
import java.math.RoundingMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Below 10 the Float's own text is kept, so 9.5f gives "9.5". At 10 or more it rounds half up to a
 * whole number, so 12.5f gives "13" and 10f gives "10". Building the BigDecimal from
 * gram.toString() rounds the printed decimal rather than the binary float value.
 */
fun roundOffIfNeedForGram(gram : Float) : String {
    return if (gram < Ingredient.thresholdGramRound) gram.toString()
    else BigDecimal(gram.toString()).setScale(0, RoundingMode.HALF_UP).toString()
}

/**
 * Any other non-numeric text makes the BigDecimal constructor throw NumberFormatException.
 */
fun String.vitaminMineralToBigDecimal(): BigDecimal {
    return if (this == "-" || this == "Tr" || this.isEmpty())
        BigDecimal.valueOf(0) else BigDecimal(this)
}

/**
 * Moshi generates the adapter from this annotation, and a non-null field whose key is missing or
 * null fails parsing with JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class Ingredient(
    @Json(name = "amount_type") val amountType:String,
    @Json(name = "amount") val amount:String?,
    @Json(name = "source_menu_type") val sourceMenuType:String,
    @Json(name = "source_menu_id") val sourceMenuId:String,
    @Json(name = "original_amount") val originalAmount:String?,
    @Json(name = "menu_name") val menuName:String,
    @Json(name = "menu_name_for_search") val menuNameForSearch:String?,
    @Json(name = "store_name") val storeName:String?,
    @Json(name = "source_url") val sourceUrl:String?,
    @Json(name = "source_image_url") val sourceImageUrl:String?,
    @Json(name = "restaurant_menu_id") val restaurantMenuId:String,
    @Json(name = "img") val img:String?,
    @Json(name = "calorie") val calorie:String,
    @Json(name = "protein") val protein:String,
    @Json(name = "lipid") val lipid:String,
    @Json(name = "carbohydrate") val carbohydrate:String,
    @Json(name = "salt_amount") val saltAmount:String,
    @Json(name = "available_carbohydrate") val availableCarbohydrate:String,
    @Json(name = "fiber") val fiber:String,
    @Json(name = "kalium") val kalium:String,
    @Json(name = "calcium") val calcium:String,
    @Json(name = "magnesium") val magnesium:String,
    @Json(name = "iron") val iron:String,
    @Json(name = "vitamin_a") val vitaminA:String,
    @Json(name = "vitamin_d") val vitaminD:String,
    @Json(name = "vitamin_e") val vitaminE:String,
    @Json(name = "vitamin_b1") val vitaminB1:String,
    @Json(name = "vitamin_b2") val vitaminB2:String,
    @Json(name = "vitamin_b6") val vitaminB6:String,
    @Json(name = "vitamin_b12") val vitaminB12:String,
    @Json(name = "vitamin_c") val vitaminC:String,
    @Json(name = "saturated_fat") val saturatedFat:String,
    @Json(name = "cholesterol") val cholesterol:String,
    @Json(name = "n3_fatty_acid") val n3FattyAcid:String,
    @Json(name = "n6_fatty_acid") val n6FattyAcid:String,
    @Json(name = "folate") val folate:String,
    @Json(name = "molybdenum") val molybdenum:String,
    @Json(name = "selenium") val selenium:String,
    @Json(name = "copper") val copper:String,
    @Json(name = "zinc") val zinc:String,
    @Json(name = "phosphorus") val phosphorus:String,
    @Json(name = "description") val description:String,
    @Json(name = "unit_weight") val unitWeight:String,
    @Json(name = "is_shared_menu") val isSharedMenu: Int?
) {

    // Only amount changes; originalAmount and all nutrient fields are carried over unchanged.
    fun updateGram(gram: Float): Ingredient {
        return this.copy(
            amount = roundOffIfNeedForGram(gram)
        )
    }

    companion object {
        /**
         * The check uses strict less-than, so exactly 10f is already rounded.
         */
        val thresholdGramRound = 10f
    }
}
