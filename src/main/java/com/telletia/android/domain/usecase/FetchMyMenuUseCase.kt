/*
 * Fetches the user's saved menus for a query and maps each response item into a MyMenu domain
 * object. The repository call is awaited through the given coroutine scope, and the list is
 * ordered by update date and then by the fixed tag list in MealConst. Each item is converted with
 * defaults for missing fields. Nutrition values are copied field by field, and ingredient data
 * arrives as a JSON string that is parsed per item.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.MyMenuRegisterType
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.VitaminMineralNutrition
import com.telletia.android.helpers.toDeferred
import com.telletia.android.infra.api.sortByTag
import com.telletia.android.infra.api.sortByUpdatedDate
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.meal.MealConst
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class FetchMyMenuUseCase( private val mealRepository: MealRepository, private val coroutineScope: CoroutineScope) {
    suspend operator fun invoke(query: String?) : List<MyMenu> {
        // A null query is sent as an empty string; the tag sort runs after the date sort, so its
        // order is applied last.
        val responseList = mealRepository.fetchMyMenuList(query ?: "").toDeferred(coroutineScope).data
            .sortByUpdatedDate().sortByTag(MealConst.mealTagListJp)

        // The output keeps the order of responseList, with one MyMenu per response item.
        return mutableListOf<MyMenu>().apply {
            responseList.forEach {
                // A missing tag or description becomes an empty string; isManual is true when
                // registerType is null, empty or equal to MyMenuRegisterType.MyMenu.id, and false
                // otherwise.
                add(
                    MyMenu(
                        it.myMenuId!!,
                        it.img,
                        it.menuName,
                        it.storeName,
                        it.shareable.let { shareable ->
                            if (shareable == null) {
                                // A missing shareable flag is treated as not shareable.
                                false
                            } else {
                                // Only the value 1 means shareable; 0 or any other number gives
                                // false.
                                shareable == 1
                            }
                        },
                        it.tag ?: "",
                        Nutrition(it.calorie,
                            it.protein,
                            it.fat,
                            it.carbohydrate,
                            it.availableCarbohydrate,
                            it.fiber,
                            it.saltAmount,
                            VitaminMineralNutrition(
                                vitaminA = it.vitaminA,
                                vitaminD = it.vitaminD,
                                vitaminE = it.vitaminE,
                                vitaminB1 = it.vitaminB1,
                                vitaminB2 = it.vitaminB2,
                                vitaminB6 = it.vitaminB6,
                                vitaminB12 = it.vitaminB12,
                                vitaminC = it.vitaminC,
                                kalium = it.kalium,
                                calcium = it.calcium,
                                magnesium = it.magnesium,
                                iron = it.iron,
                                saturatedFat = it.saturatedFat,
                                cholesterol = it.cholesterol,
                                n3FattyAcid = it.n3FattyAcid,
                                n6FattyAcid = it.n6FattyAcid,
                                folate = it.folate,
                                molybdenum = it.molybdenum,
                                selenium = it.selenium,
                                copper = it.copper,
                                zinc = it.zinc,
                                phosphorus = it.phosphorus
                            )),
                        it.description ?: "",
                        it.selfMenuId,
                        isManual = it.registerType.isNullOrEmpty() || it.registerType == MyMenuRegisterType.MyMenu.id,
                        ingredientList = it.menuFoodstuffs?.let { menuFood ->
                            val type = Types.newParameterizedType(MutableList::class.java, Ingredient::class.java)
                            // The Moshi adapter for a list of Ingredient is built again for every
                            // item that has menuFoodstuffs; items without it get a null
                            // ingredientList.
                            val adapter: JsonAdapter<List<Ingredient>> = ApiClient.jsonConverter.adapter(type)
                            try {
                                // fromJson can itself return null when the text is the JSON
                                // literal null.
                                return@let adapter.fromJson(menuFood)
                            } catch (e: java.lang.Exception) {
                                // A malformed ingredient string is logged and yields a null
                                // ingredientList instead of failing the whole fetch.
                                Timber.e("JsonParseError : ${e.message}")
                                return@let null
                            }
                        },
                        updatedAt = it.updatedAt
                    )
                )
            }
        }
    }
}
