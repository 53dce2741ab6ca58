/*
 * Declares the multipart upload calls that send a meal record or one of the user's own menus, with
 * every value, the image included, passed as a separate RequestBody part. Retrofit turns each
 * parameter into one form-data part named by its @Part annotation, in parameter order. Callers
 * build the bodies, and this interface fixes only the part names and endpoints. All four calls
 * open with the ver, d and user_id parts and carry the same set of nutrient parts; they differ in
 * menu identifiers and extra fields. The two history calls return Completable and read no body,
 * while the two mymenu calls return a Single that emits the parsed RegisteredMealResponse.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.response.RegisteredMealResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Every parameter is a non-null Kotlin type, so a caller with nothing to send for a field must
 * still build a body for it. The content type of each part comes from that body, not from this
 * interface. Because all parameters share the type RequestBody, swapping two arguments still
 * compiles and sends the values under each other's names, so keep call sites aligned with the
 * declared order.
 */
interface MealApiWithFileService {
    /**
     * Creates a history entry. Unlike updateMeal it sends no menu_foodstuffs part and no menu
     * identifiers, so the nutrient values, percentage and image given here make up the whole
     * record. Completion without an error is the only success signal, since no response body is
     * parsed.
     */
    @POST("history/create")
    @Multipart
    fun registerMeal(
        @Part("ver") ver: RequestBody,
        @Part("d") d: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("meal_date") mealDate: RequestBody,
        @Part("type") type: RequestBody,
        @Part("hour") hour: RequestBody,
        @Part("name") menuName: RequestBody,
        @Part("description") description: RequestBody,
        @Part("percentage") percentage: RequestBody,
        @Part("calorie") calorie: RequestBody,
        @Part("available_carbohydrate") availableCarbohydrate: RequestBody,
        @Part("carbohydrate") carbohydrate: RequestBody,
        @Part("fiber") fiber: RequestBody,
        @Part("lipid") lipid: RequestBody,
        @Part("protein") protein: RequestBody,
        @Part("salt_amount") saltAmount: RequestBody,
        @Part("vitamin_a") vitaminA: RequestBody,
        @Part("vitamin_d") vitaminD: RequestBody,
        @Part("vitamin_e") vitaminE: RequestBody,
        @Part("vitamin_b1") vitaminB1: RequestBody,
        @Part("vitamin_b2") vitaminB2: RequestBody,
        @Part("vitamin_b6") vitaminB6: RequestBody,
        @Part("vitamin_b12") vitaminB12: RequestBody,
        @Part("vitamin_c") vitaminC: RequestBody,
        @Part("kalium") kalium: RequestBody,
        @Part("calcium") calcium: RequestBody,
        @Part("magnesium") magnesium: RequestBody,
        @Part("iron") iron: RequestBody,
        @Part("saturated_fat") saturatedFat: RequestBody,
        @Part("cholesterol") cholesterol: RequestBody,
        @Part("n3_fatty_acid") n3FattyAcid: RequestBody,
        @Part("n6_fatty_acid") n6FattyAcid: RequestBody,
        @Part("folate") folate: RequestBody,
        @Part("molybdenum") molybdenum: RequestBody,
        @Part("selenium") selenium: RequestBody,
        @Part("copper") copper: RequestBody,
        @Part("zinc") zinc: RequestBody,
        @Part("phosphorus") phosphorus: RequestBody,
        @Part("image_file") img: RequestBody
    ): Completable

    /**
     * Edits the history entry picked by history_id and sends four separate menu id parts (general,
     * restaurant, self, analyzed) alongside the nutrients. image_file is still required by the
     * signature even when no_update_image is sent, so the caller must supply a body for both.
     */
    @POST("history/edit")
    @Multipart
    fun updateMeal(
        @Part("ver") ver: RequestBody,
        @Part("d") d: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("history_id") historyId: RequestBody,
        @Part("general_menu_id") generalMenuId: RequestBody,
        @Part("restaurant_menu_id") restaurantMenuId: RequestBody,
        @Part("self_menu_id") selfMenuId: RequestBody,
        @Part("analyzed_menu_id") analyzedMenuId: RequestBody,
        @Part("meal_date") mealDate: RequestBody,
        @Part("type") type: RequestBody,
        @Part("hour") hour: RequestBody,
        @Part("name") menuName: RequestBody,
        @Part("description") description: RequestBody,
        @Part("percentage") percentage: RequestBody,
        @Part("no_update_image") noUpdateImage: RequestBody, // 画像を変更しない場合
        @Part("image_file") img: RequestBody,
        @Part("menu_foodstuffs") menuFoodstuffs: RequestBody,
        @Part("calorie") calorie: RequestBody,
        @Part("available_carbohydrate") availableCarbohydrate: RequestBody,
        @Part("carbohydrate") carbohydrate: RequestBody,
        @Part("fiber") fiber: RequestBody,
        @Part("lipid") lipid: RequestBody,
        @Part("protein") protein: RequestBody,
        @Part("salt_amount") saltAmount: RequestBody,
        @Part("vitamin_a") vitaminA: RequestBody,
        @Part("vitamin_d") vitaminD: RequestBody,
        @Part("vitamin_e") vitaminE: RequestBody,
        @Part("vitamin_b1") vitaminB1: RequestBody,
        @Part("vitamin_b2") vitaminB2: RequestBody,
        @Part("vitamin_b6") vitaminB6: RequestBody,
        @Part("vitamin_b12") vitaminB12: RequestBody,
        @Part("vitamin_c") vitaminC: RequestBody,
        @Part("kalium") kalium: RequestBody,
        @Part("calcium") calcium: RequestBody,
        @Part("magnesium") magnesium: RequestBody,
        @Part("iron") iron: RequestBody,
        @Part("saturated_fat") saturatedFat: RequestBody,
        @Part("cholesterol") cholesterol: RequestBody,
        @Part("n3_fatty_acid") n3FattyAcid: RequestBody,
        @Part("n6_fatty_acid") n6FattyAcid: RequestBody,
        @Part("folate") folate: RequestBody,
        @Part("molybdenum") molybdenum: RequestBody,
        @Part("selenium") selenium: RequestBody,
        @Part("copper") copper: RequestBody,
        @Part("zinc") zinc: RequestBody,
        @Part("phosphorus") phosphorus: RequestBody
    ): Completable

    /**
     * Registers a menu in the user's own list and, unlike the history calls, returns the server's
     * reply as a RegisteredMealResponse. It carries fields the edit call lacks, namely store_name,
     * shareable, amount_description and jan_code, next to manual_input, tag and menu_foodstuffs.
     */
    @POST("mymenu/create")
    @Multipart
    fun registerMyMenu(
        @Part("ver") ver: RequestBody,
        @Part("d") d: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("calorie") calorie: RequestBody,
        @Part("protein") protein: RequestBody,
        @Part("lipid") lipid: RequestBody,
        @Part("carbohydrate") carbohydrate: RequestBody,
        @Part("available_carbohydrate") availableCarbohydrate: RequestBody,
        @Part("fiber") fiber: RequestBody,
        @Part("salt_amount") saltAmount: RequestBody,
        @Part("vitamin_a") vitaminA: RequestBody,
        @Part("vitamin_d") vitaminD: RequestBody,
        @Part("vitamin_e") vitaminE: RequestBody,
        @Part("vitamin_b1") vitaminB1: RequestBody,
        @Part("vitamin_b2") vitaminB2: RequestBody,
        @Part("vitamin_b6") vitaminB6: RequestBody,
        @Part("vitamin_b12") vitaminB12: RequestBody,
        @Part("vitamin_c") vitaminC: RequestBody,
        @Part("kalium") kalium: RequestBody,
        @Part("calcium") calcium: RequestBody,
        @Part("magnesium") magnesium: RequestBody,
        @Part("iron") iron: RequestBody,
        @Part("saturated_fat") saturatedFat: RequestBody,
        @Part("cholesterol") cholesterol: RequestBody,
        @Part("n3_fatty_acid") n3FattyAcid: RequestBody,
        @Part("n6_fatty_acid") n6FattyAcid: RequestBody,
        @Part("folate") folate: RequestBody,
        @Part("molybdenum") molybdenum: RequestBody,
        @Part("selenium") selenium: RequestBody,
        @Part("copper") copper: RequestBody,
        @Part("zinc") zinc: RequestBody,
        @Part("phosphorus") phosphorus: RequestBody,
        @Part("name") menuName: RequestBody,
        @Part("store_name") storeName: RequestBody,
        @Part("shareable") shareable: RequestBody,
        @Part("description") description: RequestBody,
        @Part("image_file") img: RequestBody,
        @Part("manual_input") manualInput: RequestBody,
        @Part("tag") tag: RequestBody,
        @Part("menu_foodstuffs") menuFoodstuffs: RequestBody,
        @Part("amount_description") amountDescription: RequestBody,
        @Part("jan_code") janCode: RequestBody
    ): Single<RegisteredMealResponse>

    /**
     * Edits a saved menu identified by both self_menu_id and menu_id. It sends no store_name,
     * shareable, amount_description or jan_code part, so those values cannot be changed through
     * this call. The nutrient parts come before the name, image and menu parts in the request
     * body, following the order listed here.
     */
    @POST("mymenu/edit")
    @Multipart
    fun updateMyMenu(
        @Part("ver") ver: RequestBody,
        @Part("d") d: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("calorie") calorie: RequestBody,
        @Part("protein") protein: RequestBody,
        @Part("lipid") lipid: RequestBody,
        @Part("carbohydrate") carbohydrate: RequestBody,
        @Part("available_carbohydrate") availableCarbohydrate: RequestBody,
        @Part("fiber") fiber: RequestBody,
        @Part("salt_amount") saltAmount: RequestBody,
        @Part("vitamin_a") vitaminA: RequestBody,
        @Part("vitamin_d") vitaminD: RequestBody,
        @Part("vitamin_e") vitaminE: RequestBody,
        @Part("vitamin_b1") vitaminB1: RequestBody,
        @Part("vitamin_b2") vitaminB2: RequestBody,
        @Part("vitamin_b6") vitaminB6: RequestBody,
        @Part("vitamin_b12") vitaminB12: RequestBody,
        @Part("vitamin_c") vitaminC: RequestBody,
        @Part("kalium") kalium: RequestBody,
        @Part("calcium") calcium: RequestBody,
        @Part("magnesium") magnesium: RequestBody,
        @Part("iron") iron: RequestBody,
        @Part("saturated_fat") saturatedFat: RequestBody,
        @Part("cholesterol") cholesterol: RequestBody,
        @Part("n3_fatty_acid") n3FattyAcid: RequestBody,
        @Part("n6_fatty_acid") n6FattyAcid: RequestBody,
        @Part("folate") folate: RequestBody,
        @Part("molybdenum") molybdenum: RequestBody,
        @Part("selenium") selenium: RequestBody,
        @Part("copper") copper: RequestBody,
        @Part("zinc") zinc: RequestBody,
        @Part("phosphorus") phosphorus: RequestBody,
        @Part("name") menuName: RequestBody,
        @Part("description") description: RequestBody,
        @Part("image_file") img: RequestBody,
        @Part("manual_input") manualInput: RequestBody,
        @Part("tag") tag: RequestBody,
        @Part("self_menu_id") selfMenuId: RequestBody,
        @Part("menu_id") menuId: RequestBody,
        @Part("menu_foodstuffs") menuFoodstuffs: RequestBody
    ): Single<RegisteredMealResponse>
}
