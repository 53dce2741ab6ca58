package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.domain.model.generateEmptyMyMenu
import com.telletia.android.domain.usecase.DeleteMyMenuUseCase
import com.telletia.android.domain.usecase.FetchMyMenuUseCase
import com.telletia.android.domain.usecase.FiberCalculatorUseCase
import com.telletia.android.domain.usecase.PostMyMenuUseCase
import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.domain.usecase.SugarCalculatorUseCase
import com.telletia.android.repositoryimpls.FlagsRepositoryImpl
import com.telletia.android.infra.repository.MyMenuRepositoryImpl
import com.telletia.android.presentation.feature.MyMenuWiring
import com.telletia.android.presentation.feature.MyMenuWiring.Companion.awaitMain
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.testing.TestBackend
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 23 (manage my menus) and 25 (a my menu by typed nutrients), against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyMenuJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /** Analytics send nothing in tests, and the in-app review (not reached here) shows nothing. */
    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val firebaseEvent = nothing<FirebaseEvent>()

    private fun manageViewModel(wiring: MyMenuWiring) = ManageMyMenuViewModel(
        context,
        FetchMyMenuUseCase(wiring.mealRepository, wiring.scope),
        wiring.premiumStatus(),
        MyMenuRepositoryImpl(),
        DeleteMyMenuUseCase(wiring.mealRepository, wiring.scope),
        firebaseEvent
    )

    @Test
    fun aFreeUserAtTheMyMenuLimitIsOfferedPremiumInsteadOfTheManualScreen() {
        backend.signUp(context)
        val viewModel = manageViewModel(MyMenuWiring(context))
        viewModel.onStartRefreshing()
        awaitMain { viewModel.uiState.value.premiumPlanStatus != null && !viewModel.uiState.value.isLoading }

        viewModel.onTapAddManual(registeredMenuNum = 20)
        val offer = viewModel.uiState.value.suggestGoToPremiumPage
        assertTrue(offer.first)
        assertEquals(20, (offer.second as ManageMyMenuViewModel.GoToPremiumPageCause.Over300Menus).notPremiumMyMenuMaxNum)
        assertTrue(!viewModel.uiState.value.onTapAddManual)

        viewModel.consumeGoToPremium()
        viewModel.onTapAddManual(registeredMenuNum = 19)
        assertTrue(viewModel.uiState.value.onTapAddManual)
    }

    private fun manualViewModel(wiring: MyMenuWiring): ManualCreateMyMenuViewModel {
        // As ManageMyMenuViewModel.onTapAddManual does before the manual screen opens.
        val myMenus = MyMenuRepositoryImpl().apply { setCurrentArrangeMyMenu(generateEmptyMyMenu()) }
        return ManualCreateMyMenuViewModel(
            PostMyMenuUseCase(wiring.mealRepository, wiring.scope),
            DeleteMyMenuUseCase(wiring.mealRepository, wiring.scope),
            myMenus,
            wiring.mealRepository,
            FlagsRepositoryImpl(context, firebaseEvent),
            SugarCalculatorUseCase(),
            FiberCalculatorUseCase(),
            SaltNaCalculatorUseCase(),
            nothing<ShowInAppReviewUseCase>(),
            firebaseEvent
        )
    }

    @Test
    fun aMyMenuWithoutANameIsRefusedAndANamedOneIsSaved() {
        val userId = backend.signUp(context)
        val viewModel = manualViewModel(MyMenuWiring(context))
        awaitMain { viewModel.uiState.value.myMenu.category.isNotEmpty() }

        viewModel.onCreateOrUpdateMyMenu(context)
        assertEquals("E1502", viewModel.uiState.value.error?.second)
        assertEquals(0, backend.server.records(userId, "mymenu").size)

        viewModel.consumeError()
        viewModel.onUpdatedMenuName("Rice ball")
        viewModel.onCreateOrUpdateMyMenu(context)
        awaitMain { viewModel.uiState.value.onRegister != null }
        assertEquals(listOf("Rice ball"), backend.server.records(userId, "mymenu").map { it["name"] })
    }
}
