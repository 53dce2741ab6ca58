/*
 * Keeps the memo list screen's state in one StateFlow of UiState; each method replaces it with a
 * copy of the current value with one field changed. The paged memo list is built only when
 * reloadMemoList is called, and deletion runs in viewModelScope. The error, dialog target and
 * message each stay set until their consume or hide method clears them.
 */
package com.telletia.android.presentation.feature.memo.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telletia.android.domain.usecase.DeleteMemoUseCase
import com.telletia.android.domain.usecase.FetchMemoListUseCase
import com.telletia.android.infra.api.response.MemoItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MemoListViewModel(
    private val fetchMemoListUseCase: FetchMemoListUseCase,
    private val deleteMemoUseCase: DeleteMemoUseCase
) : ViewModel() {
    /**
     * memoList stays null until reloadMemoList first runs; error pairs the exception with a code
     * string such as "E2301".
     */
    data class UiState(
        val memoList: Flow<PagingData<MemoItem>>? = null,
        val error: Pair<Throwable, String>? = null,
        // Date of the memo awaiting delete confirmation; null hides the dialog
        val showAskDeleteMemoDialog: String? = null,
        val message: String? = null
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Resets every field to its default, including memoList, which goes back to null.
     */
    fun clear() {
        _uiState.value = UiState()
    }

    /**
     * Each call swaps in a new Pager flow, so the UI must collect the new flow. The first load
     * asks for 40 items and later loads 20 each, and cachedIn keeps loaded pages while
     * viewModelScope lives.
     */
    fun reloadMemoList() {
        _uiState.value = _uiState.value.copy(
            memoList = Pager(
                PagingConfig(
                    pageSize = 20,
                    initialLoadSize = 40
                ),
                pagingSourceFactory = { MemoListPagingSource(fetchMemoListUseCase) }
            ).flow.cachedIn(viewModelScope)
        )
    }

    /**
     * onSuccess runs only after the use case returns without throwing; an Exception instead sets
     * error with code "E2301".
     */
    fun deleteMemo(dateYyyyMmDd: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                deleteMemoUseCase(dateYyyyMmDd)
                onSuccess()
            } catch (e: Exception) {
                onError(Pair(e, "E2301"))
            }
        }
    }

    fun onError(error: Pair<Throwable, String>) {
        _uiState.value = _uiState.value.copy(error = error)
    }

    fun consumeError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun showAskDeleteMemoDialog(dateYyyyMmDd: String) {
        _uiState.value = _uiState.value.copy(showAskDeleteMemoDialog = dateYyyyMmDd)
    }

    fun hideAskDeleteMemoDialog() {
        _uiState.value = _uiState.value.copy(showAskDeleteMemoDialog = null)
    }

    fun setMessage(message: String) {
        _uiState.value = _uiState.value.copy(message = message)
    }

    fun consumeMessage() {
        _uiState.value = _uiState.value.copy(message = null)
    }
}
