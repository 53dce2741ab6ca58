/*
 * Keeps the memo screen's state in one StateFlow, changed by UI calls and by three use cases run
 * in viewModelScope. Selecting a date stores it and then loads that date's memo, paired with the
 * date. A failed load, register or delete sets the error field with its own code. Error, message
 * and delete-dialog values stay set until the matching consume or hide call clears them.
 */
package com.telletia.android.presentation.feature.memo.memo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.domain.usecase.DeleteMemoUseCase
import com.telletia.android.domain.usecase.FetchMemoUseCase
import com.telletia.android.domain.usecase.RegisterMemoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MemoViewModel(
    private val fetchMemoUseCase: FetchMemoUseCase,
    private val registerMemoUseCase: RegisterMemoUseCase,
    private val deleteMemoUseCase: DeleteMemoUseCase,
) : ViewModel() {
    data class UiState(
        val selectedDateYyyyMmDd: String? = null,
        val memo: Pair<String, String?>? = null,
        val error: Pair<Throwable, String>? = null,
        val message: String? = null,
        val showAskDeleteMemoDialog: String? = null,
    )

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun setMessage(message: String) {
        _uiState.value = _uiState.value.copy(message = message)
    }

    fun consumeError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun consumeMessage() {
        _uiState.value = _uiState.value.copy(message = null)
    }

    fun hideAskDeleteMemoDialog() {
        _uiState.value = _uiState.value.copy(showAskDeleteMemoDialog = null)
    }

    fun showAskDeleteMemoDialog(deleteYyyyMmDd: String) {
        _uiState.value = _uiState.value.copy(showAskDeleteMemoDialog = deleteYyyyMmDd)
    }

    fun clear() {
        // Resets every field, including any pending error or message.
        _uiState.value = UiState()
    }

    fun selectDate(dateYyyyMmDd: String) {
        _uiState.value = _uiState.value.copy(selectedDateYyyyMmDd = dateYyyyMmDd)
        viewModelScope.launch {
            try {
                val memo = fetchMemoUseCase(dateYyyyMmDd)
                // Reads _uiState.value again after the suspend, so fields changed during the load
                // are kept.
                _uiState.value = _uiState.value.copy(memo = dateYyyyMmDd to memo.data)
            } catch (e: Exception) {
                onError(e to "E2201")
                _uiState.value = _uiState.value.copy(memo = dateYyyyMmDd to null)
            }
        }
    }

    fun onError(error: Pair<Throwable, String>) {
        _uiState.value = _uiState.value.copy(error = error)
    }

    fun registerMemo(dateYyyyMmDd: String, memo: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                registerMemoUseCase(dateYyyyMmDd, memo)
                // Runs only after the use case returns without throwing.
                onSuccess()
            } catch (e: Exception) {
                onError(e to "E2202")
            }
        }
    }


    fun deleteMemo(dateYyyyMmDd: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                deleteMemoUseCase(dateYyyyMmDd)
                onSuccess()
            } catch (e: Exception) {
                onError(e to "E2203")
            }
        }
    }
}
