/*
 * Declares the meal operations: recording, updating and deleting meal histories; creating,
 * editing, deleting and listing my menus; and searching meals and ingredients. Most calls return
 * an Rx Single or Completable. The three ForMenuGroupAdd variants and searchIngredient are suspend
 * functions that return the response directly. A menu reference travels as a RequestMenuId with
 * four nullable ids, and meal timing as mealDate, hour and mealTypeString strings.
 */
package com.telletia.android.infra.repository

import android.content.Context
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.RequestMenuId
import com.telletia.android.infra.api.response.MyMenuListResponse
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.SearchedRegisteredMealsResponse
import com.telletia.android.infra.api.response.meal.CreateMealHistoryWithMyMenuRequest
import com.telletia.android.infra.api.response.meal.HistoryCreateRequest
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffApiResponse
import com.telletia.android.infra.api.response.meal.IngredientListResponse
import com.telletia.android.infra.api.response.meal.UpdateMealHistoryRequest
import com.telletia.android.meal.data.api.HistoryInfoResponse
import com.telletia.android.meal.data.api.RegisteredMealListResponse
import com.telletia.android.meal.register.data.api.UpdateMyMenuRequest
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope

/**
 * Threading is up to each implementation; MealDataRepository already subscribes its Rx results on
 * its scheduler, so callers only choose the thread they observe on.
 */
interface MealRepository {
    /**
     * 食事履歴を削除します
     */
    fun deleteMealHistory(historyId: String): Completable

    /**
     * APIをリクエストして食事に含まれる食べ物の情報を返します
     */
    fun historyInfo(date: String): Single<HistoryInfoResponse>

    /**
        食事にマイメニューを加えます
     */
    fun registerMealWithMyMenuId(request: CreateMealHistoryWithMyMenuRequest): Completable

    /**
     * 選択された明細的に食事を登録します
     */
    fun registerMeal(historyCreateRequest: HistoryCreateRequest): Completable

    /**
     * マイメニューを編集します
     */
    fun updateMyMenu(request: UpdateMyMenuRequest): Single<RegisteredMealResponse>

    /**
     * マイメニューを新規登録します
     */
    fun createMyMenu(request: UpdateMyMenuRequest): Single<RegisteredMealResponse>

    /**
     * マイメニューを削除します
     */
    fun deleteMyMenu(myMenuId: String): Completable

    /**
     * マイメニューを取得します
     */
    fun fetchMyMenuList(query: String): Single<MyMenuListResponse>

    /**
     * Suspending form of fetchMyMenuList that returns the list directly instead of a Single and
     * takes the same query string.
     */
    suspend fun fetchMyMenuListForMenuGroupAdd(query: String): MyMenuListResponse

    /**
     * APIをリクエストして食材の一覧を返します
     */
    suspend fun searchIngredient(page: Int, query: String): IngredientListResponse

    /**
     * レコーディングした食事を表示します。
     * この関数は毎日の食事登録リストを表示するリクエストをします。
     */
    fun fetchRegisteredMealHistories(date: String): Single<RegisteredMealListResponse>

    /**
     * APIをリクエストして検索をした食べ物情報を取得します
     */
    fun searchRegisteredMeals(
        page: Int,
        mealTypeString: String,
        query: String
    ): Single<SearchedRegisteredMealsResponse>

    /**
     * 食事履歴を更新します
     */
    fun updateMealHistory(request: UpdateMealHistoryRequest): Completable

    /**
     * APIをリクエストして該当の食べ物履歴を削除します
     */
    fun deleteMenuHistory(historyId: String): Completable

    /**
     * 修正された食材で食事が登録されます
     */
    fun registerMealWithEditedIngredient(
        context: Context,
        coroutineScope: CoroutineScope,
        mealDetail: MealDetail,
        mealDate: String,
        hour: String,
        mealTypeString: String,
        requestMenuId: RequestMenuId,
        referenceMenuId: RequestMenuId,
        menuFoodstuffs: List<HistoryFoodStuffApiResponse>
    ): Completable

    /**
     * 割合を指定して食事を登録します
     */
    fun registerMealWithPercentage(
        mealDate: String,
        hour: String,
        mealTypeString: String,
        requestMenuId: RequestMenuId,
        percentage: String
    ): Completable

    /**
     * APIをリクエストして検索をした食べ物情報を取得します
     */
    suspend fun searchRegisteredMealsForMenuGroupAdd(
        page: Int,
        mealTypeString: String,
        query: String
    ): SearchedRegisteredMealsResponse

    /**
     * 食事データを検索します。
     */
    fun searchMeal(page: Int, mealTypeString: String, query: String): Single<SearchedRegisteredMealsResponse>

    /**
     * 食事データを検索します。
     */
    suspend fun searchMealForMenuGroupAdd(
        page: Int,
        mealTypeString: String,
        query: String
    ): SearchedRegisteredMealsResponse

    /**
     * Records that no meal was taken for the given date and meal type. It takes no hour or menu,
     * and MealDataRepository sends the hour and percentage as empty strings.
     */
    fun skipMeal(mealDate: String, mealTypeString: String): Completable
}
