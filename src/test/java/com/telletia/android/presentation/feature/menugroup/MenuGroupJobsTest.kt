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
import android.content.Context
import com.telletia.android.domain.usecase.GetMenuGroupDetailUseCase
import com.telletia.android.domain.usecase.RegisterWithMenuGroupUseCase
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.domain.usecase.UpdateMenuGroupUseCase
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailViewModel
import com.telletia.android.presentation.feature.util.FirebaseEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Jobs 26 (list and delete menu groups), 27 (create a group), 28 (add menus to a group) and 29 (record a
 * whole group), against the back-end stand-in.
 */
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

    private fun detailViewModel(wiring: MyMenuWiring): MenuGroupDetailViewModel {
        val groups = MenuGroupRepositoryImpl(wiring.mealApi)
        return MenuGroupDetailViewModel(
            GetMenuGroupDetailUseCase(groups),
            RegisterWithMenuGroupUseCase(groups),
            CreateMenuGroupUseCase(groups),
            UpdateMenuGroupUseCase(groups),
            DeleteMenuGroupUseCase(groups),
            // The in-app review keeps no record in tests; analytics send nothing.
            object : ShowInAppReviewUseCase {
                override suspend fun canShowInAppReview(context: Context) = false
                override suspend fun recordeRegisterMealDaysRecord(): Job = Job().apply { complete() }
            },
            Proxy.newProxyInstance(FirebaseEvent::class.java.classLoader, arrayOf(FirebaseEvent::class.java)) { _, _, _ -> null } as FirebaseEvent
        )
    }

    @Test
    fun aGroupWithoutMenusIsRefusedAndOneWithAMenuIsSavedAndRecorded() {
        val userId = backend.signUp(context)
        val wiring = MyMenuWiring(context)
        val selfMenuId = wiring.saveMyMenu("Oatmeal").selfMenuId!!.toLong()
        val viewModel = detailViewModel(wiring)

        viewModel.createMenuGroup(context, "Breakfast set", emptyList())
        assertTrue(viewModel.uiState.value.alert != null)
        assertEquals(0, backend.server.records(userId, "menugroup").size)

        val menus = listOf(MenuGroupMealInfoRegisterInfo(selfMenuId, null, null, null, 100))
        viewModel.createMenuGroup(context, null, menus)
        awaitMain { viewModel.closeThisScreen.value == true }
        val saved = backend.server.records(userId, "menugroup").single()
        assertEquals("\u30e1\u30cb\u30e5\u30fc\u30b0\u30eb\u30fc\u30d71", saved["name"])

        val groupId = (saved["id"] as Number).toLong()
        viewModel.recordByMenuGroup("Breakfast set", groupId, menus, 8, "2026-12-14", "10")
        awaitMain { backend.server.records(userId, "meal").isNotEmpty() || viewModel.uiState.value.error != null }
        assertEquals(null, viewModel.uiState.value.error)
        assertEquals(1, backend.server.records(userId, "meal").size)
    }
}
