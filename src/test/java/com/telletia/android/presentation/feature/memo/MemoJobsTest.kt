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
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.runBlocking
import androidx.paging.PagingSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 118 (the daily memo) and 119 (the memo list), against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class MemoJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /** The repository as NetworkModule and RepositoryModule put it together. */
    private fun repository(): MemoRepositoryImpl {
        val http = HttpClient()
        val retrofit = http.createRetrofit(http.generateClient(context, false))
        return MemoRepositoryImpl(retrofit.create(MemoApiService::class.java))
    }

    private fun memoViewModel(): MemoViewModel {
        val repository = repository()
        return MemoViewModel(FetchMemoUseCase(repository), RegisterMemoUseCase(repository), DeleteMemoUseCase(repository))
    }

    @Test
    fun aSavedMemoIsShownForItsDayAndGoneOnceDeleted() {
        val userId = backend.signUp(context)
        val viewModel = memoViewModel()

        var saved = false
        viewModel.registerMemo("2026-12-14", "Ate late after the gym", onSuccess = { saved = true })
        awaitMain { saved }
        viewModel.selectDate("2026-12-14")
        awaitMain { viewModel.uiState.value.memo?.first == "2026-12-14" }
        assertEquals("Ate late after the gym", viewModel.uiState.value.memo?.second)
        assertEquals(1, backend.server.records(userId, "memo").size)

        var deleted = false
        viewModel.deleteMemo("2026-12-14", onSuccess = { deleted = true })
        awaitMain { deleted }
        assertEquals(0, backend.server.records(userId, "memo").size)
    }

    @Test
    fun deletingADayWithoutAMemoIsReportedAsAnError() {
        backend.signUp(context)
        val viewModel = memoViewModel()

        var deleted = false
        viewModel.deleteMemo("2026-12-01", onSuccess = { deleted = true })
        awaitMain { viewModel.uiState.value.error != null }
        assertEquals("E2203", viewModel.uiState.value.error?.second)
        assertTrue(!deleted)
    }

    @Test
    fun theMemoListPagesTheSavedMemosNewestFirst() {
        backend.signUp(context)
        val repository = repository()
        runBlocking {
            RegisterMemoUseCase(repository)("2026-12-12", "first")
            RegisterMemoUseCase(repository)("2026-12-13", "second")
        }

        // The source MemoListViewModel.reloadMemoList pages with (first load 40).
        val page = runBlocking {
            MemoListPagingSource(FetchMemoListUseCase(repository))
                .load(PagingSource.LoadParams.Refresh(null, 40, false))
        } as PagingSource.LoadResult.Page
        assertEquals(listOf("second", "first"), page.data.map { it.memo })
        assertEquals(null, page.nextKey)
    }
}
