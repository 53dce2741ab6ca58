/*
 * Turns MealRepository calls into service requests. Short calls pass strings straight to
 * MealApiService. Calls with long field lists go to MealApiWithFileService as text/plain parts
 * built by part(), where null becomes an empty string. Rx results are subscribed on the injected
 * scheduler, while suspend methods call the service directly on the caller's coroutine. Nullable
 * menu ids and vitamin or mineral values are sent as empty strings rather than left out, and
 * registerMealWithEditedIngredient wraps a coroutine body in a Completable.
 */
package com.telletia.android.infra.repository

import android.content.Context
import com.squareup.moshi.Types
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MealEnum
import com.telletia.android.domain.model.RequestMenuId
import com.telletia.android.domain.model.convertNutrition
import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.MealApiWithFileService
import com.telletia.android.infra.api.response.MyMenuListResponse
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.SearchedRegisteredMealsResponse
import com.telletia.android.infra.api.response.meal.CreateMealHistoryWithMyMenuRequest
import com.telletia.android.infra.api.response.meal.HistoryCreateRequest
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffApiResponse
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffResponse
import com.telletia.android.infra.api.response.meal.IngredientListResponse
import com.telletia.android.infra.api.response.meal.UpdateMealHistoryRequest
import com.telletia.android.infra.api.response.meal.convertToIngredient
import com.telletia.android.meal.data.api.HistoryInfoResponse
import com.telletia.android.meal.data.api.RegisteredMealListResponse
import com.telletia.android.meal.register.data.api.UpdateMyMenuRequest
import com.telletia.android.util.DataCenter
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.rxCompletable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Copies the four menu ids of a response one-to-one into a RequestMenuId, for example
 * generalMenuId into general and analyzedMenuId into analyzed.
 */
fun RegisteredMealResponse.toRequestMenuId(): RequestMenuId {
  return RequestMenuId(
    general = generalMenuId,
    restaurant = restaurantMenuId,
    self = selfMenuId,
    analyzed = analyzedMenuId,
  )
}


/**
 * The one MealRepository: meal, history and my-menu calls of MealApiService (forms) and
 * MealApiWithFileService (multipart). Rx calls subscribe on scheduler; user_id comes from
 * DataCenter.
 */
class MealDataRepository(
    private val mealApiService: MealApiService,
    private val mealApiWithFileService: MealApiWithFileService,
    private val scheduler: Scheduler
) : MealRepository {

    /**
     * This is a getter, not a stored value: it is read again from DataCenter on each access, so a
     * request built after the user id changes carries the new id.
     */
    private val userId: String get() = DataCenter.getUserId().toString()

    /**
     * Wraps a possibly null string as a text/plain body. Null and "" both become the same empty
     * part, so an absent field and an empty field are sent alike.
     */
    private fun String?.part(): RequestBody = (this ?: "").toRequestBody("text/plain".toMediaTypeOrNull())

    override fun deleteMealHistory(historyId: String): Completable =
        mealApiService.deleteMealHistory(userId, historyId).subscribeOn(scheduler)

    override fun historyInfo(date: String): Single<HistoryInfoResponse> =
        mealApiService.historyInfo(userId, date).subscribeOn(scheduler)

    /**
     * The meal type argument is always MealEnum.TYPE_TAKE_MEAL.mealType; the request's own type
     * field goes in the last position.
     */
    override fun registerMealWithMyMenuId(request: CreateMealHistoryWithMyMenuRequest): Completable =
        mealApiService.registerMealWithMyMenuId(
            userId, request.hour, request.mealDate, MealEnum.TYPE_TAKE_MEAL.mealType,
            request.percentage, request.myMenuId, request.type
        ).subscribeOn(scheduler)

    /**
     * All parts are built when this method runs, on the caller's thread and before any
     * subscription; only the upload moves to the scheduler. The leading parts are the API version,
     * a fixed "a" and the user id, and percentage is converted with toString before wrapping.
     */
    override fun registerMeal(historyCreateRequest: HistoryCreateRequest): Completable = with(historyCreateRequest) {
        mealApiWithFileService.registerMeal(
            ApiClient.apiVersion().part(), "a".part(), userId.part(), mealDate.part(), type.part(),
            hour.part(), name.part(), description.part(), percentage.toString().part(),
            calorie.part(), availableCarbohydrate.part(), carbohydrate.part(), fiber.part(),
            lipid.part(), protein.part(), saltAmount.part(),
            vitaminA.part(),
            vitaminD.part(),
            vitaminE.part(),
            vitaminB1.part(),
            vitaminB2.part(),
            vitaminB6.part(),
            vitaminB12.part(),
            vitaminC.part(),
            kalium.part(),
            calcium.part(),
            magnesium.part(),
            iron.part(),
            saturatedFat.part(),
            cholesterol.part(),
            n3FattyAcid.part(),
            n6FattyAcid.part(),
            folate.part(),
            molybdenum.part(),
            selenium.part(),
            copper.part(),
            zinc.part(),
            phosphorus.part(),
            base64Image.part()
        ).subscribeOn(scheduler)
    }

    /**
     * Uses the same leading parts as registerMeal. Unlike createMyMenu, it sends selfMenuId and
     * menuId and leaves out storeName, shareable, amountDescription and janCode.
     */
    override fun updateMyMenu(request: UpdateMyMenuRequest): Single<RegisteredMealResponse> = with(request) {
        mealApiWithFileService.updateMyMenu(
            ApiClient.apiVersion().part(), "a".part(), userId.part(),
            calorie.part(), protein.part(), fat.part(), carbohydrate.part(), sugar.part(),
            fiber.part(), salt.part(),
            vitaminA.part(),
            vitaminD.part(),
            vitaminE.part(),
            vitaminB1.part(),
            vitaminB2.part(),
            vitaminB6.part(),
            vitaminB12.part(),
            vitaminC.part(),
            kalium.part(),
            calcium.part(),
            magnesium.part(),
            iron.part(),
            saturatedFat.part(),
            cholesterol.part(),
            n3FattyAcid.part(),
            n6FattyAcid.part(),
            folate.part(),
            molybdenum.part(),
            selenium.part(),
            copper.part(),
            zinc.part(),
            phosphorus.part(),
            name.part(), description.part(), img.part(), manualInput.part(), tag.part(),
            selfMenuId.part(), menuId.part(), menuFoodstuffs.part()
        ).subscribeOn(scheduler)
    }

    /**
     * Goes to registerMyMenu on the service and sends no menu ids, unlike updateMyMenu. shareable
     * is sent as its toString text.
     */
    override fun createMyMenu(request: UpdateMyMenuRequest): Single<RegisteredMealResponse> = with(request) {
        mealApiWithFileService.registerMyMenu(
            ApiClient.apiVersion().part(), "a".part(), userId.part(),
            calorie.part(), protein.part(), fat.part(), carbohydrate.part(), sugar.part(),
            fiber.part(), salt.part(),
            vitaminA.part(),
            vitaminD.part(),
            vitaminE.part(),
            vitaminB1.part(),
            vitaminB2.part(),
            vitaminB6.part(),
            vitaminB12.part(),
            vitaminC.part(),
            kalium.part(),
            calcium.part(),
            magnesium.part(),
            iron.part(),
            saturatedFat.part(),
            cholesterol.part(),
            n3FattyAcid.part(),
            n6FattyAcid.part(),
            folate.part(),
            molybdenum.part(),
            selenium.part(),
            copper.part(),
            zinc.part(),
            phosphorus.part(),
            name.part(), storeName.part(), shareable.toString().part(), description.part(),
            img.part(), manualInput.part(), tag.part(), menuFoodstuffs.part(),
            amountDescription.part(), janCode.part()
        ).subscribeOn(scheduler)
    }

    override fun deleteMyMenu(myMenuId: String): Completable =
        mealApiService.deleteMyMenu(userId, myMenuId).subscribeOn(scheduler)

    /**
     * Always requests FIRST_PAGE, so page "1" is asked for whatever the query.
     */
    override fun fetchMyMenuList(query: String): Single<MyMenuListResponse> =
        mealApiService.fetchMyMenuList(userId, FIRST_PAGE, query).subscribeOn(scheduler)

    /**
     * Suspending twin of fetchMyMenuList with the same fixed first page; no scheduler is applied.
     */
    override suspend fun fetchMyMenuListForMenuGroupAdd(query: String): MyMenuListResponse =
        mealApiService.fetchMyMenuListSuspendFun(userId, FIRST_PAGE, query)

    /**
     * The page is sent as text and the page size is fixed at INGREDIENT_LIMIT; for example, page 2
     * sends "2" together with "50".
     */
    override suspend fun searchIngredient(page: Int, query: String): IngredientListResponse =
        mealApiService.searchFoodStuff(userId, page.toString(), query, INGREDIENT_LIMIT)

    override fun fetchRegisteredMealHistories(date: String): Single<RegisteredMealListResponse> =
        mealApiService.fetchRegisteredMealHistories(userId, date).subscribeOn(scheduler)

    override fun searchRegisteredMeals(page: Int, mealTypeString: String, query: String): Single<SearchedRegisteredMealsResponse> =
        mealApiService.searchRegisteredMeal(userId, page.toString(), mealTypeString, query).subscribeOn(scheduler)

    /**
     * Builds the parts like registerMeal. An extra flag part comes just before the image: an empty
     * image sends "1" followed by an empty image part, and any non-empty image sends "0" followed
     * by the image.
     */
    override fun updateMealHistory(request: UpdateMealHistoryRequest): Completable = with(request) {
        mealApiWithFileService.updateMeal(
            ApiClient.apiVersion().part(), "a".part(), userId.part(), historyId.part(),
            menuId.part(), shopMenuId.part(), instantMenuId.part(), instantMenuName.part(),
            date8digitWithSlush.part(), selectTab.part(), selectTime.part(), menuName.part(),
            menuComment.part(), menuQuantity.part(), (if (image.isEmpty()) "1" else "0").part(),
            image.part(), foodstuffData.part(),
            calorie.part(), sugar.part(), carbohydrate.part(), fiber.part(), fat.part(),
            protein.part(), salt.part(),
            vitaminA.part(),
            vitaminD.part(),
            vitaminE.part(),
            vitaminB1.part(),
            vitaminB2.part(),
            vitaminB6.part(),
            vitaminB12.part(),
            vitaminC.part(),
            kalium.part(),
            calcium.part(),
            magnesium.part(),
            iron.part(),
            saturatedFat.part(),
            cholesterol.part(),
            n3FattyAcid.part(),
            n6FattyAcid.part(),
            folate.part(),
            molybdenum.part(),
            selenium.part(),
            copper.part(),
            zinc.part(),
            phosphorus.part()
        ).subscribeOn(scheduler)
    }

    /**
     * Calls the service's deleteMenuHistory, a separate service method from the one
     * deleteMealHistory uses, although both take userId and historyId.
     */
    override fun deleteMenuHistory(historyId: String): Completable =
        mealApiService.deleteMenuHistory(userId, historyId).subscribeOn(scheduler)

    /**
     * The nutrients sent are the totals of the edited foodstuffs; the image stays the one of the
     * reference menu.
     */
    override fun registerMealWithEditedIngredient(
        context: Context,
        coroutineScope: CoroutineScope,
        mealDetail: MealDetail,
        mealDate: String,
        hour: String,
        mealTypeString: String,
        requestMenuId: RequestMenuId,
        referenceMenuId: RequestMenuId,
        menuFoodstuffs: List<HistoryFoodStuffApiResponse>
    ): Completable = rxCompletable(coroutineScope.coroutineContext.minusKey(Job)) {
        // The block runs when the Completable is subscribed. Its context is the scope's context
        // minus the Job, because rxCompletable does not accept a Job, so cancelling the scope does
        // not stop the request; only disposing the subscription does. Types keeps the element type
        // of the List for the JSON adapter.
        val type = Types.newParameterizedType(List::class.java, HistoryFoodStuffApiResponse::class.java)
        val foodstuffsJson = ApiClient.jsonConverter.adapter<List<HistoryFoodStuffApiResponse>>(type).toJson(menuFoodstuffs)
        // Each foodstuff is first converted to an Ingredient, and convertNutrition then produces
        // the single nutrition object whose fields are sent below.
        val nutrition = menuFoodstuffs.map { it.convertToIngredient() }.convertNutrition()
        // Vitamin and mineral fields may be null and are sent as empty strings below.
        val vm = nutrition.vitaminMineralNutrition
        // Ids come from two sources: restaurant and self from referenceMenuId, analyzed from
        // requestMenuId, with null sent as "". The meal type is fixed to TYPE_TAKE_MEAL, and
        // percentage is sent as its toString text.
        mealApiService.registerMealWithIngredient(
            userId, referenceMenuId.restaurant ?: "", referenceMenuId.self ?: "", requestMenuId.analyzed ?: "",
            hour, mealDate, MealEnum.TYPE_TAKE_MEAL.mealType, mealDetail.percentage.toString(), mealTypeString,
            mealDetail.menuName, mealDetail.description, "", foodstuffsJson,
            nutrition.calorie, nutrition.protein, nutrition.fat, nutrition.carbohydrate, nutrition.salt,
            nutrition.sugar, nutrition.fiber,
            vm.vitaminA ?: "",
            vm.vitaminD ?: "",
            vm.vitaminE ?: "",
            vm.vitaminB1 ?: "",
            vm.vitaminB2 ?: "",
            vm.vitaminB6 ?: "",
            vm.vitaminB12 ?: "",
            vm.vitaminC ?: "",
            vm.kalium ?: "",
            vm.calcium ?: "",
            vm.magnesium ?: "",
            vm.iron ?: "",
            vm.saturatedFat ?: "",
            vm.cholesterol ?: "",
            vm.n3FattyAcid ?: "",
            vm.n6FattyAcid ?: "",
            vm.folate ?: "",
            vm.molybdenum ?: "",
            vm.selenium ?: "",
            vm.copper ?: "",
            vm.zinc ?: "",
            vm.phosphorus ?: ""
        )
    }.subscribeOn(scheduler)

    /**
     * All four ids of requestMenuId are sent, each null as an empty string; a menu with only self
     * set sends "" for general, restaurant and analyzed.
     */
    override fun registerMealWithPercentage(
        mealDate: String,
        hour: String,
        mealTypeString: String,
        requestMenuId: RequestMenuId,
        percentage: String
    ): Completable = mealApiService.registerMealWithPercentage(
        userId, requestMenuId.general ?: "", requestMenuId.restaurant ?: "", requestMenuId.self ?: "",
        requestMenuId.analyzed ?: "", hour, mealDate, MealEnum.TYPE_TAKE_MEAL.mealType, percentage, mealTypeString
    ).subscribeOn(scheduler)

    /**
     * Suspending counterpart of searchRegisteredMeals; it calls its own service method and applies
     * no scheduler.
     */
    override suspend fun searchRegisteredMealsForMenuGroupAdd(
        page: Int,
        mealTypeString: String,
        query: String
    ): SearchedRegisteredMealsResponse =
        mealApiService.searchRegisteredMealSuspendFun(userId, page.toString(), mealTypeString, query)

    /**
     * Takes the same arguments as searchRegisteredMeals but calls a different service method, with
     * the fixed SEARCH_TYPE placed before the page.
     */
    override fun searchMeal(page: Int, mealTypeString: String, query: String): Single<SearchedRegisteredMealsResponse> =
        mealApiService.searchMeals(userId, SEARCH_TYPE, page.toString(), mealTypeString, query).subscribeOn(scheduler)

    /**
     * Suspending counterpart of searchMeal, with the same fixed SEARCH_TYPE.
     */
    override suspend fun searchMealForMenuGroupAdd(
        page: Int,
        mealTypeString: String,
        query: String
    ): SearchedRegisteredMealsResponse =
        mealApiService.searchMealsSuspendFun(userId, SEARCH_TYPE, page.toString(), mealTypeString, query)

    /**
     * Records "no meal" for the timing: history/create with no_meal 1 and no menu.
     */
    override fun skipMeal(mealDate: String, mealTypeString: String): Completable =
        mealApiService.registerMealWithPercentage(
            userId, "", "", "", "", "", mealDate, MealEnum.TYPE_NO_MEAL.mealType, "", mealTypeString
        ).subscribeOn(scheduler)

    /**
     * This method is not part of MealRepository, so only callers holding the concrete
     * MealDataRepository can use it; null ids are sent as empty strings.
     */
    fun fetchMenuFoodstuff(restaurantMenuId: String?, selfMenuId: String?): Single<HistoryFoodStuffResponse> =
        mealApiService.getMenuFoodstuff(userId, restaurantMenuId ?: "", selfMenuId ?: "").subscribeOn(scheduler)

    /**
     * Fixed request values, kept as strings because the service methods take text: the first page
     * number, the ingredient page size and the search type.
     */
    companion object {
        private const val FIRST_PAGE = "1"
        private const val INGREDIENT_LIMIT = "50"
        private const val SEARCH_TYPE = "cloud_search"
    }
}
