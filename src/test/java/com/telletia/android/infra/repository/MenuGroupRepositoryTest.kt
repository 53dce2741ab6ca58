/*
 * Checks my menus through MealDataRepository and menu groups through MenuGroupRepositoryImpl, for
 * a signed-up TestBackend user. A my menu is created, renamed, searched for and deleted. A menu
 * group holding one my menu and one general menu is saved, listed, opened, registered as meals and
 * deleted. Both repositories use the backend's main Retrofit, and MealDataRepository also gets the
 * multipart one. Trampoline scheduling makes its blocking calls finish before the server is read.
 */
package com.telletia.android.infra.repository

import com.telletia.android.domain.model.MenuGroupMealInfoRegisterInfo
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.MealApiWithFileService
import com.telletia.android.meal.register.data.api.UpdateMyMenuRequest
import com.telletia.android.testing.TestBackend
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuGroupRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    private fun meals() = MealDataRepository(
        backend.retrofit(context).create(MealApiService::class.java),
        backend.retrofit(context, multi = true).create(MealApiWithFileService::class.java),
        Schedulers.trampoline()
    )

    private fun groups() = MenuGroupRepositoryImpl(backend.retrofit(context).create(MealApiService::class.java))

    /**
     * Fills every field of an UpdateMyMenuRequest with fixed nutrients. The default empty
     * selfMenuId goes with createMyMenu. An id from a created menu goes, as both menuId and
     * selfMenuId, with updateMyMenu.
     */
    private fun myMenu(name: String, calorie: String, selfMenuId: String = "") = UpdateMyMenuRequest(
        menuId = selfMenuId, name = name, storeName = "", shareable = 0, img = "", selfMenuId = selfMenuId,
        tag = "", description = "homemade", calorie = calorie, protein = "8", fat = "4", carbohydrate = "50",
        salt = "0.5", sugar = "47", fiber = "3", vitaminA = "0", vitaminD = "0", vitaminE = "0", vitaminB1 = "0",
        vitaminB2 = "0", vitaminB6 = "0", vitaminB12 = "0", vitaminC = "0", kalium = "0", calcium = "0",
        magnesium = "0", iron = "0", saturatedFat = "0", cholesterol = "0", n3FattyAcid = "0", n6FattyAcid = "0",
        folate = "0", molybdenum = "0", selenium = "0", copper = "0", zinc = "0", phosphorus = "0",
        amountDescription = "1 bowl", janCode = null
    )

    @Test
    fun myMenuIsCreatedEditedListedAndDeleted() {
        val userId = backend.signUp(context)
        val meals = meals()

        val created = meals.createMyMenu(myMenu("Oat porridge", "300")).blockingGet()
        // The backend assigns the id on create; the update, search and delete all need it.
        val id = created.selfMenuId!!
        // Updating the same id renames the menu and changes its calories from 300 to 340.
        meals.updateMyMenu(myMenu("Oat porridge with honey", "340", selfMenuId = id)).blockingGet()

        // The search finds one menu under the new name, and the server keeps one record with
        // calorie "340", so the update replaced the menu rather than adding one.
        val listed = meals.fetchMyMenuList("porridge").blockingGet().data
        assertEquals(listOf("Oat porridge with honey"), listed.map { it.name })
        assertEquals("340", backend.server.records(userId, "mymenu").single()["calorie"])

        meals.deleteMyMenu(id).blockingAwait()
        assertTrue(backend.server.records(userId, "mymenu").isEmpty())
    }

    @Test
    fun menuGroupIsSavedShownRegisteredAndDeleted() {
        val userId = backend.signUp(context)
        // The id comes back as a String, and the group entries take a Long.
        val mine = meals().createMyMenu(myMenu("Oat porridge", "300")).blockingGet().selfMenuId!!.toLong()
        val groups = groups()
        // Each entry names exactly one kind of id: the user's my menu at percentage 100, and
        // general menu 4 at 50.
        val menus = listOf(
            MenuGroupMealInfoRegisterInfo(selfMenuId = mine, analyzedMenuId = null, generalMenuId = null, restaurantMenuId = null, percentage = 100),
            MenuGroupMealInfoRegisterInfo(selfMenuId = null, analyzedMenuId = null, generalMenuId = 4, restaurantMenuId = null, percentage = 50)
        )

        runBlocking {
            groups.createMenuGroup("Morning set", menus)
            // With a null argument the list holds just the new group.
            val group = groups.fetchCustomMenuList(null).menuGroupList!!.single()
            assertEquals("Morning set", group.menuGroupName)

            val info = groups.fetchMenuGroupInfo(group.menuGroupId)
            // The menus come back in entry order, with general menu 4 resolved to "Boiled egg" by
            // the backend's food data.
            assertEquals(listOf("Oat porridge", "Boiled egg"), info.menuList.map { it.menuName })

            // Registering the group writes one meal record per entry, two here; 8, the date and
            // "10" are passed as given.
            groups.registerWithMenuGroup(group.menuGroupId, menus, 8, "2026-12-14", "10")
            assertEquals(2, backend.server.records(userId, "meal").size)

            groups.deleteMenuGroup(group.menuGroupId)
            assertTrue(backend.server.records(userId, "menugroup").isEmpty())
            // Once the group is deleted, asking for it gets an NG reply, surfaced as
            // TelletiaResponseNgThrowable.
            val gone = runCatching { groups.fetchMenuGroupInfo(group.menuGroupId) }.exceptionOrNull()
            assertTrue(gone.toString(), gone is TelletiaResponseNgThrowable)
        }
    }
}
