/*
 * Declares the Retrofit endpoints for meal history, searches, my-menus, ingredients and menu
 * groups, each sent as a form-encoded POST. Several paths have two versions with identical fields:
 * an RxJava Single or Completable method and a suspend method. This lets RxJava and coroutine
 * callers reach the same endpoint. Three methods here post to history/create with different field
 * sets. Ids and counts are mostly Strings, but the menu-group calls take Long ids. In
 * createMenuGroup the menuGroupId is nullable, and Retrofit omits a @Field whose value is null, so
 * a null id sends no menu_group_id field at all.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.response.CustomListResponse
import com.telletia.android.infra.api.response.MenuGroupInfoResponse
import com.telletia.android.infra.api.response.MyMenuListResponse
import com.telletia.android.infra.api.response.SearchedRegisteredMealsResponse
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffResponse
import com.telletia.android.infra.api.response.meal.IngredientListResponse
import com.telletia.android.meal.data.api.HistoryInfoResponse
import com.telletia.android.meal.data.api.RegisteredMealListResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MealApiService {

    /**
     * A cold Single: the request is sent only on subscribe, and again on each resubscribe.
     */
    @FormUrlEncoded
    @POST("history/search")
    fun searchMeals(
        @Field("user_id") userId: String,
        @Field("search_type") searchType: String,
        @Field("page") page: String,
        @Field("meal_type") mealTypeString: String,
        @Field("keyword") keyword: String
    ): Single<SearchedRegisteredMealsResponse>

    /**
     * Same path and fields as searchMeals, but it suspends and returns the parsed response
     * directly, throwing on failure instead of emitting an error.
     */
    @FormUrlEncoded
    @POST("history/search")
    suspend fun searchMealsSuspendFun(
        @Field("user_id") userId: String,
        @Field("search_type") searchType: String,
        @Field("page") page: String,
        @Field("meal_type") mealTypeString: String,
        @Field("keyword") keyword: String
    ): SearchedRegisteredMealsResponse

    /**
     * Posts to history/past_menus; here the meal type goes in a field named type, whereas
     * history/search names it meal_type.
     */
    @FormUrlEncoded
    @POST("history/past_menus")
    fun searchRegisteredMeal(
        @Field("user_id") userId: String,
        @Field("page") page: String,
        @Field("type") mealTypeString: String,
        @Field("keyword") keyword: String
    ): Single<SearchedRegisteredMealsResponse>

    /**
     * Suspend version of searchRegisteredMeal with identical fields and path.
     */
    @FormUrlEncoded
    @POST("history/past_menus")
    suspend fun searchRegisteredMealSuspendFun(
        @Field("user_id") userId: String,
        @Field("page") page: String,
        @Field("type") mealTypeString: String,
        @Field("keyword") keyword: String
    ): SearchedRegisteredMealsResponse

    /**
     * The date is sent exactly as the caller formats it, because the field is a plain String.
     */
    @FormUrlEncoded
    @POST("history/created_list")
    fun fetchRegisteredMealHistories(
        @Field("user_id") userId: String,
        @Field("date") date: String
    ): Single<RegisteredMealListResponse>

    /**
     * Takes the same user_id and date fields as fetchRegisteredMealHistories, but posts to a
     * different path and parses a different response type.
     */
    @FormUrlEncoded
    @POST("history/info")
    fun historyInfo(
        @Field("user_id") userId: String,
        @Field("date") date: String
    ): Single<HistoryInfoResponse>

    /**
     * page is a String, so callers must turn a numeric page into text before calling.
     */
    @FormUrlEncoded
    @POST("mymenu/list")
    fun fetchMyMenuList(
        @Field("user_id") userId: String,
        @Field("page") page: String,
        @Field("keyword") keyword: String
    ): Single<MyMenuListResponse>

    /**
     * Suspend version of fetchMyMenuList with identical fields.
     */
    @FormUrlEncoded
    @POST("mymenu/list")
    suspend fun fetchMyMenuListSuspendFun(
        @Field("user_id") userId: String,
        @Field("page") page: String,
        @Field("keyword") keyword: String
    ): MyMenuListResponse

    /**
     * Every menu-id parameter is a non-null String, so all four id fields (general, restaurant,
     * self, analyzed) are sent on every call alongside hour, date, no_meal, percentage and type.
     */
    @FormUrlEncoded
    @POST("history/create")
    fun registerMealWithPercentage(
        @Field("user_id") userId: String,
        @Field("general_menu_id") generalMenuId: String,
        @Field("restaurant_menu_id") restaurantMenuId: String,
        @Field("self_menu_id") selfMenuId: String,
        @Field("analyzed_menu_id") analyzedMenuId: String,
        @Field("hour") hour: String,
        @Field("meal_date") mealDate: String,
        @Field("no_meal") noMeal: String,
        @Field("percentage") percentage: String,
        @Field("type") type: String
    ): Completable

    /**
     * This history/create variant identifies the meal by my_menu_id instead of the four menu-id
     * fields used by registerMealWithPercentage.
     */
    @FormUrlEncoded
    @POST("history/create")
    fun registerMealWithMyMenuId(
        @Field("user_id") userId: String,
        @Field("hour") hour: String,
        @Field("meal_date") mealDate: String,
        @Field("no_meal") noMeal: String,
        @Field("percentage") percentage: String,
        @Field("my_menu_id") myMenuId: String,
        @Field("type") type: String
    ): Completable

    /**
     * This history/create variant sends a name, a description, the foodstuffs and a full nutrient
     * breakdown. Every value is a non-null String, so all fields are sent on every call, and
     * callers must format each number as text first.
     */
    @FormUrlEncoded
    @POST("history/create")
    suspend fun registerMealWithIngredient(
        @Field("user_id") userId: String,
        @Field("reference_restaurant_menu_id") referenceRestaurantMenuId: String,
        @Field("reference_self_menu_id") referenceSelfMenuId: String,
        @Field("analyzed_menu_id") analyzedMenuId: String,
        @Field("hour") hour: String,
        @Field("meal_date") mealDate: String,
        @Field("no_meal") noMeal: String,
        @Field("percentage") percentage: String,
        @Field("type") type: String,
        @Field("name") name: String,
        @Field("description") description: String,
        @Field("image_file") imageFile: String,
        @Field("menu_foodstuffs") menuFoodstuffs: String,
        @Field("calorie") calorie: String,
        @Field("protein") protein: String,
        @Field("lipid") lipid: String,
        @Field("carbohydrate") carbohydrate: String,
        @Field("salt_amount") saltAmount: String,
        @Field("available_carbohydrate") availableCarbohydrate: String,
        @Field("fiber") fiber: String,
        @Field("vitamin_a") vitaminA: String,
        @Field("vitamin_d") vitaminD: String,
        @Field("vitamin_e") vitaminE: String,
        @Field("vitamin_b1") vitaminB1: String,
        @Field("vitamin_b2") vitaminB2: String,
        @Field("vitamin_b6") vitaminB6: String,
        @Field("vitamin_b12") vitaminB12: String,
        @Field("vitamin_c") vitaminC: String,
        @Field("kalium") kalium: String,
        @Field("calcium") calcium: String,
        @Field("magnesium") magnesium: String,
        @Field("iron") iron: String,
        @Field("saturated_fat") saturatedFat: String,
        @Field("cholesterol") cholesterol: String,
        @Field("n3_fatty_acid") n3FattyAcid: String,
        @Field("n6_fatty_acid") n6FattyAcid: String,
        @Field("folate") folate: String,
        @Field("molybdenum") molybdenum: String,
        @Field("selenium") selenium: String,
        @Field("copper") copper: String,
        @Field("zinc") zinc: String,
        @Field("phosphorus") phosphorus: String
    )

    /**
     * Registers a meal for a whole menu group in one call; menus carries the per-menu percentages
     * as a JSON string, and hour is an Int here, while the history/create calls send it as a
     * String.
     */
    @FormUrlEncoded
    @POST("meal/group/create_history")
    suspend fun registerMealWithMenuGroup(
        @Field("user_id") userId: String,
        @Field("menu_group_id") menuGroupId: Long,
        @Field("menus") menusPercentagesJsonStr: String,
        @Field("hour") hour: Int,
        @Field("meal_date") mealDateYyyyMmDd: String,
        @Field("type") type: String
    )

    /**
     * Deletes by history_id through history/delete; deleteMenuHistory sends the same two fields to
     * a different path.
     */
    @FormUrlEncoded
    @POST("history/delete")
    fun deleteMealHistory(
        @Field("user_id") userId: String,
        @Field("history_id") historyId: String
    ): Completable

    /**
     * Takes the same user_id and history_id fields as deleteMealHistory, posted to
     * history/delete_menu_history.
     */
    @FormUrlEncoded
    @POST("history/delete_menu_history")
    fun deleteMenuHistory(
        @Field("user_id") userId: String,
        @Field("history_id") historyId: String
    ): Completable

    /**
     * The my-menu id is sent under the field name menu_id, not the my_menu_id used by
     * registerMealWithMyMenuId.
     */
    @FormUrlEncoded
    @POST("mymenu/delete")
    fun deleteMyMenu(
        @Field("user_id") userId: String,
        @Field("menu_id") myMenuId: String
    ): Completable

    /**
     * Filters only by keyword; unlike the my-menu list, it sends no page field.
     */
    @FormUrlEncoded
    @POST("meal/custom/list")
    suspend fun fetchCustomMenuList(
        @Field("user_id") userId: String,
        @Field("keyword") keyword: String
    ): CustomListResponse

    /**
     * maximumResponseCount is sent under the field name limit, and like page it is passed as a
     * String.
     */
    @FormUrlEncoded
    @POST("history/search_foodstuff")
    suspend fun searchFoodStuff(
        @Field("user_id") userId: String,
        @Field("page") page: String,
        @Field("keyword") keyword: String,
        @Field("limit") maximumResponseCount: String
    ): IngredientListResponse

    /**
     * Both restaurant_menu_id and self_menu_id are non-null, so both fields are always sent even
     * when only one identifies the menu.
     */
    @FormUrlEncoded
    @POST("history/menu_foodstuff")
    fun getMenuFoodstuff(
        @Field("user_id") userId: String,
        @Field("restaurant_menu_id") restaurantMenuId: String,
        @Field("self_menu_id") selfMenuId: String
    ): Single<HistoryFoodStuffResponse>

    /**
     * MenuGroupを登録します。
     */
    @FormUrlEncoded
    @POST("meal/group/register")
    suspend fun createMenuGroup(
        @Field("user_id") userId: String,
        @Field("menu_group_id") menuGroupId: Long?,
        @Field("name") name: String,
        @Field("menus") menusJsonString: String
    )

    /**
     * MenuGroup一つ情報を取得します。
     */
    @FormUrlEncoded
    @POST("meal/group/list")
    suspend fun fetchMenuGroupInfo(
        @Field("user_id") userId: String,
        @Field("menu_group_id") menuGroupId: Long
    ): MenuGroupInfoResponse

    /**
     * MenuGroupを削除します。
     */
    @FormUrlEncoded
    @POST("meal/group/delete")
    suspend fun deleteMenuGroup(
        @Field("user_id") userId: String,
        @Field("menu_group_id") menuGroupId: Long
    )
}
