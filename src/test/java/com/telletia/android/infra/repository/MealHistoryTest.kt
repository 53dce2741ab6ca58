/*
 * Checks MealDataRepository's meal-history calls against a signed-up TestBackend user: editing,
 * skipping and deleting a registered meal, plus menu foodstuff lookup and ingredient search. Plain
 * calls use the backend's main Retrofit and file calls use its multipart one. Trampoline
 * scheduling makes each blocking call return after the server has changed. Edits are checked
 * against the server's stored meal records rather than the app's view of them.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.MealApiWithFileService
import com.telletia.android.infra.api.response.meal.UpdateMealHistoryRequest
import com.telletia.android.testing.TestBackend
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The meal history paths past registering (MealDataRepositoryTest covers search, register and the day's list). */
@RunWith(RobolectricTestRunner::class)
class MealHistoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    private fun repository() = MealDataRepository(
        backend.retrofit(context).create(MealApiService::class.java),
        backend.retrofit(context, multi = true).create(MealApiWithFileService::class.java),
        Schedulers.trampoline()
    )

    /**
     * Builds a full edit for one history entry in which only the id and menu id vary. The date is
     * written with slashes, and timing "20", hour "12", name "Rice, small", percentage "50" and
     * calorie "117" are the values the first test expects back; every other nutrient is "0".
     */
    private fun edit(historyId: String, menuId: String?) = UpdateMealHistoryRequest(
        historyId, menuId, null, null, null, "2026/12/14", "20", "12", "Rice, small", "", "50", "", "",
        calorie = "117", protein = "1.9", fat = "0.3", carbohydrate = "27.9", salt = "0", sugar = "26.7", fiber = "1.2",
        vitaminA = "0", vitaminD = "0", vitaminE = "0", vitaminB1 = "0", vitaminB2 = "0", vitaminB6 = "0", vitaminB12 = "0",
        vitaminC = "0", kalium = "0", calcium = "0", magnesium = "0", iron = "0", saturatedFat = "0", cholesterol = "0",
        n3FattyAcid = "0", n6FattyAcid = "0", folate = "0", molybdenum = "0", selenium = "0", copper = "0", zinc = "0",
        phosphorus = "0", menuFoodstuffType = null, foodstuffData = null
    )

    @Test
    fun registeredMealIsEditedSkippedAndDeleted() {
        val userId = backend.signUp(context)
        val meals = repository()
        val rice = meals.searchMeal(1, "10", "rice").blockingGet().data[0]
        meals.registerMealWithPercentage("2026-12-14", "8", "10", rice.toRequestMenuId(), "100").blockingAwait()
        // single() holds because the day has only the one registration just made; its history id
        // drives both the update and the delete.
        val historyId = meals.fetchRegisteredMealHistories("2026-12-14").blockingGet().registeredMeals.single().historyId!!

        // Trace: the slashed "2026/12/14" is stored as "2026-12-14", and breakfast "8"/"10"
        // becomes type "20", hour "12", percentage "50" and calorie "117".
        meals.updateMealHistory(edit(historyId, rice.generalMenuId)).blockingAwait()
        val edited = backend.server.records(userId, "meal").single()
        assertEquals(listOf("2026-12-14", "20", "12", "50", "117"), listOf(edited["meal_date"], edited["type"], edited["hour"], edited["percentage"], edited["calorie"]))

        // Skipping with "30" marks dinner: noMeal.dinner turns "1", while the edited meal stays in
        // the day's list.
        meals.skipMeal("2026-12-14", "30").blockingAwait()
        val day = meals.historyInfo("2026-12-14").blockingGet().createdList!!
        assertEquals("1", day.noMeal.dinner)
        assertEquals(listOf("Rice, small"), day.registeredMeals.map { it.name ?: it.menuName })

        meals.deleteMealHistory(historyId).blockingAwait()
        // Deleting the edited meal leaves only the skip record, whose no_meal is "1".
        assertEquals(listOf("1"), backend.server.records(userId, "meal").map { it["no_meal"] })
    }

    @Test
    fun menuFoodstuffsAndIngredientSearchComeFromTheFoodData() {
        backend.signUp(context)
        val meals = repository()

        // Foodstuffs for menu "29" with a null second argument list just the cheeseburger.
        val burger = meals.fetchMenuFoodstuff("29", null).blockingGet()
        assertEquals(listOf("Cheeseburger"), burger.data.map { it.menuName })
        // searchIngredient is a suspend call, hence runBlocking, unlike the Rx calls above.
        val eggs = runBlocking { meals.searchIngredient(1, "egg") }
        assertEquals(listOf("Boiled egg"), eggs.data.map { it.menuName })
    }
}
