/*
 * Checks the daily memo feature at three depths: through the screens from the Menu tab, through
 * MemoViewModel over a real HTTP repository, and through MemoListPagingSource on its own. Every
 * test talks to the server behind `backend`, and the assertions read the memo records the server
 * stored for the account rather than trusting what the screen shows. The screen test depends on
 * openMemoList recording the subscription before the tap, so the premium row leads into the memo
 * list. The lower-level tests call signUp before building anything.
 */
package com.telletia.android.presentation.feature.memo

import com.telletia.android.api.HttpClient
import com.telletia.android.domain.usecase.DeleteMemoUseCase
import com.telletia.android.domain.usecase.FetchMemoListUseCase
import com.telletia.android.domain.usecase.FetchMemoUseCase
import com.telletia.android.domain.usecase.RegisterMemoUseCase
import com.telletia.android.infra.api.MemoApiService
import com.telletia.android.infra.repository.MemoRepositoryImpl
import com.telletia.android.presentation.feature.MyMenuWiring.Companion.awaitMain
import com.telletia.android.presentation.feature.memo.list.MemoListPagingSource
import com.telletia.android.presentation.feature.memo.memo.MemoViewModel
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.telletia.android.R
import com.telletia.android.presentation.feature.MyMenuSteps
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.premium.PremiumVitalSteps
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.runBlocking
import androidx.paging.PagingSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Jobs 118 (the daily memo, from the Menu tab's memo row, a premium function) and 119 (the memo list). */
@RunWith(RobolectricTestRunner::class)
class MemoJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One backend serves every test in the class, and tearDown stops it through
     * PremiumVitalSteps.stop.
     */
    private val backend = MyMenuSteps.backend()

    @After
    fun tearDown() = PremiumVitalSteps.stop(backend)

    /** A user who bought the memo function opens it from the Menu tab. */
    private fun openMemoList(main: MainActivity) {
        // The subscription must be stored before the row is tapped, because the tap is what
        // decides whether the memo function counts as bought.
        PremiumVitalSteps.subscribe(backend, "memo")
        main.findViewById<View>(R.id.action_menu).performClick()
        // Idling the main looper lets the Menu tab finish showing before premiumRow looks for the
        // memo row inside it.
        ShadowLooper.idleMainLooper()
        PremiumVitalSteps.premiumRow(main).findViewById<View>(R.id.ll_premium_memo).performClick()
    }

    /**
     * Returns the stored memo rows for the account signed up with the test mail; an empty list
     * means nothing has been saved yet.
     */
    private fun memos() = backend.server.records(backend.server.userIdForMail("user@example.com"), "memo")

    @Test
    fun aMemoWrittenFromTheMemoListIsSaved() {
        openMemoList(VitalSteps.main(backend).get())
        MyMenuSteps.tapAddButton()
        MyMenuSteps.node("", SemanticsActions.SetText).action!!(AnnotatedString("Ate late after the gym"))
        MyMenuSteps.node("保存", SemanticsActions.OnClick).action!!()
        // Saving is asynchronous, so the test polls the server until a record appears; asserting
        // straight away would race the request.
        VitalSteps.waitFor { memos().isNotEmpty() }
        assertEquals(listOf("Ate late after the gym"), memos().map { it["memo"] })
        // The list shows it under today's date.
        MyMenuSteps.node(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), SemanticsActions.OnClick)
    }

    /** The repository as NetworkModule and RepositoryModule put it together. */
    private fun repository(): MemoRepositoryImpl {
        // Each call builds its own client and Retrofit instance, so every test gets a separate
        // MemoApiService.
        val http = HttpClient()
        val retrofit = http.createRetrofit(http.generateClient(context, false))
        return MemoRepositoryImpl(retrofit.create(MemoApiService::class.java))
    }

    private fun memoViewModel(): MemoViewModel {
        val repository = repository()
        // All three use cases share one repository, so fetch, register and delete go through the
        // same service.
        return MemoViewModel(FetchMemoUseCase(repository), RegisterMemoUseCase(repository), DeleteMemoUseCase(repository))
    }

    @Test
    fun deletingADayWithoutAMemoIsReportedAsAnError() {
        // The account has to exist on the server before the view model sends any request.
        backend.signUp(context)
        val viewModel = memoViewModel()

        var deleted = false
        // No memo was registered for this date, so the delete cannot succeed, and the onSuccess
        // callback must never set the flag.
        viewModel.deleteMemo("2026-12-01", onSuccess = { deleted = true })
        // The error arrives from a coroutine, so awaitMain keeps the main thread running until
        // uiState carries it.
        awaitMain { viewModel.uiState.value.error != null }
        // The error is a pair, and the code the server returned is compared as its second element.
        assertEquals("E2203", viewModel.uiState.value.error?.second)
        assertTrue(!deleted)
    }

    @Test
    fun theMemoListPagesTheSavedMemosNewestFirst() {
        backend.signUp(context)
        val repository = repository()
        runBlocking {
            // The use case is invoked as a function; the two calls run in order, so "first"
            // belongs to 12-12 and "second" to 12-13.
            RegisterMemoUseCase(repository)("2026-12-12", "first")
            RegisterMemoUseCase(repository)("2026-12-13", "second")
        }

        // The source MemoListViewModel.reloadMemoList pages with (first load 40).
        val page = runBlocking {
            // A Refresh with a null key asks for the first page; 40 is the load size and false
            // turns off placeholders.
            MemoListPagingSource(FetchMemoListUseCase(repository))
                .load(PagingSource.LoadParams.Refresh(null, 40, false))
        } as PagingSource.LoadResult.Page
        // Newest first means the 2026-12-13 memo ("second") comes before the 2026-12-12 memo
        // ("first").
        assertEquals(listOf("second", "first"), page.data.map { it.memo })
        // Two memos fit well inside a page of 40, so no next key is offered.
        assertEquals(null, page.nextKey)
    }
}
