package com.telletia.android.presentation.feature.menugroup

import com.telletia.android.domain.model.MenuGroupMealInfoRegisterInfo
import com.telletia.android.domain.usecase.CreateMenuGroupUseCase
import com.telletia.android.domain.usecase.DeleteMenuGroupUseCase
import com.telletia.android.domain.usecase.FetchMyMenuListForMenuGroupSearchUseCase
import com.telletia.android.domain.usecase.FetchMyMenuListWithRegisteredUseCase
import com.telletia.android.infra.repository.MenuGroupRepositoryImpl
import com.telletia.android.presentation.feature.MyMenuWiring
import com.telletia.android.presentation.feature.MyMenuWiring.Companion.awaitMain
import com.telletia.android.presentation.feature.menugroup.addmenu.MenuGroupMenuAddViewModel
import com.telletia.android.presentation.feature.menugroup.addmenu.SelectedTab
import com.telletia.android.presentation.feature.menugroup.menugrouplist.MenuGroupListViewModel
import com.telletia.android.presentation.feature.menugroup.menugrouplist.MenuGroupListViewModel.CauseOfCannotCreateNewMenuGroup
import com.telletia.android.domain.usecase.FetchMealHistoryListForMenuGroupSearchUseCase
import com.telletia.android.domain.usecase.FetchMealSearchListForMenuGroupSearchUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 26 (list and delete menu groups) and 28 (add menus to a group), against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class MenuGroupJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = com.telletia.android.testing.TestBackend()

    @After
    fun tearDown() = backend.stop()

    private fun listViewModel(wiring: MyMenuWiring): MenuGroupListViewModel {
        val groups = MenuGroupRepositoryImpl(wiring.mealApi)
        return MenuGroupListViewModel(FetchMyMenuListWithRegisteredUseCase(groups), wiring.premiumStatus(), DeleteMenuGroupUseCase(groups))
    }

    @Test
    fun aSavedGroupIsListedAndGoneOnceDeleted() {
        val userId = backend.signUp(context)
        val wiring = MyMenuWiring(context)
        val selfMenuId = wiring.saveMyMenu("Oatmeal").selfMenuId!!.toLong()
        runBlocking {
            CreateMenuGroupUseCase(MenuGroupRepositoryImpl(wiring.mealApi))(
                "Breakfast set", listOf(MenuGroupMealInfoRegisterInfo(selfMenuId, null, null, null, 100))
            )
        }
        val viewModel = listViewModel(wiring)

        viewModel.fetchGetAllMenuGroup()
        awaitMain { viewModel.uiState.value.menuGroups != null }
        val group = viewModel.uiState.value.menuGroups!!.single()
        assertEquals("Breakfast set", group.menuGroupName)

        viewModel.deleteMenuGroup(group.menuGroupId)
        awaitMain { viewModel.uiState.value.menuGroups?.isEmpty() == true }
        assertEquals(0, backend.server.records(userId, "menugroup").size)
    }

    @Test
    fun aFreeUserAtTheGroupLimitIsOfferedPremiumInsteadOfANewGroup() {
        backend.signUp(context)
        val viewModel = listViewModel(MyMenuWiring(context))

        viewModel.onClickAddMenuGroup(nowMenuGroupCount = 3)
        awaitMain { viewModel.uiState.value.showCannotCreateNewMenuGroupEvent != null }
        val cause = viewModel.uiState.value.showCannotCreateNewMenuGroupEvent as CauseOfCannotCreateNewMenuGroup.MaxNumWhenDefault
        assertEquals(3, cause.defaultMaxNum)
        assertEquals(null, viewModel.uiState.value.goToCreateMenuGroupEvent)

        viewModel.consumeShowCannotCreateNewMenuGroupEvent()
        viewModel.onClickAddMenuGroup(nowMenuGroupCount = 2)
        awaitMain { viewModel.uiState.value.goToCreateMenuGroupEvent == true }
        assertEquals(null, viewModel.uiState.value.showCannotCreateNewMenuGroupEvent)
    }

    @Test
    fun theMyMenuTabOfTheAddScreenListsTheMyMenusMatchingTheQuery() {
        backend.signUp(context)
        val wiring = MyMenuWiring(context)
        wiring.saveMyMenu("Green salad")
        wiring.saveMyMenu("Miso soup")
        val viewModel = MenuGroupMenuAddViewModel(
            FetchMealSearchListForMenuGroupSearchUseCase(wiring.mealRepository),
            FetchMealHistoryListForMenuGroupSearchUseCase(wiring.mealRepository),
            FetchMyMenuListForMenuGroupSearchUseCase(wiring.mealRepository),
        )

        viewModel.onTabChange(context, SelectedTab.MY_MENU)
        viewModel.fixQuery(context, "salad")
        awaitMain { viewModel.uiState.value.myMenuList?.let { !it.isLoading && it.query == "salad" } == true }
        val names = viewModel.uiState.value.myMenuList!!.data!!.flatMap { it.myMenuList.orEmpty() }.map { it.menuName }
        assertEquals(listOf("Green salad"), names)
        assertTrue(viewModel.uiState.value.error == null)
    }
}
