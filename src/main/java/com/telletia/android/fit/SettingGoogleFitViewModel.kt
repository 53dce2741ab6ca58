/*
 * Keeps the Recording API settings screen state as one StateFlow of UiState, which each action
 * replaces with a modified copy. Connect and disconnect write the stored flag in FlagsRepository
 * before updating the state, so the two stay in step. Connecting also starts two workers.
 */
package com.telletia.android.fit

import android.content.Context
import androidx.lifecycle.ViewModel
import com.telletia.android.di.activitymodule.SettingGoogleFitActivityModule
import com.telletia.android.infra.repository.FlagsRepository
import com.telletia.android.recordingapi.startNowOneTimeRecordingFitWorker
import com.telletia.android.recordingapi.startRecodingApiWorker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingGoogleFitViewModel(
    private val flagsRepository: FlagsRepository,
) : ViewModel() {

    /**
     * The connected value is read from the repository only once, at construction. After that it
     * changes only through connectRecordingApi or disconnectRecordingApi.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            connectedRecordingApi = flagsRepository.connectedRecordingApi,
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun closeSettingRecordingApi() {
        _uiState.value = _uiState.value.copy(openSettingRecordingApi = false)
    }

    fun connectRecordingApi(context: Context) {
        flagsRepository.connectedRecordingApi = true
        _uiState.value = _uiState.value.copy(connectedRecordingApi = true)
        startNowOneTimeRecordingFitWorker(context, SettingGoogleFitActivityModule::class.java.simpleName)
        startRecodingApiWorker(context)
    }

    fun failureGetPermission() {
        // Pairs an exception with the code "E2501". No method in this class sets failureConnect
        // back to null, so the failure stays in the state until it is replaced.
        _uiState.value = _uiState.value.copy(failureConnect = RuntimeException("連携するにはパーミッションが必要です") to "E2501")
    }

    fun disconnectRecordingApi(context: Context) {
        flagsRepository.connectedRecordingApi = false
        _uiState.value = _uiState.value.copy(connectedRecordingApi = false)
        // Top-level worker function, not this member
        com.telletia.android.recordingapi.disconnectRecordingApi(context)
    }

    fun openSettingRecordingApi() {
        _uiState.value = _uiState.value.copy(openSettingRecordingApi = true)
    }

    /**
     * connectedRecordingApi has no default, so every instance must supply it.
     */
    data class UiState(
        val openSettingRecordingApi: Boolean = false,
        val connectedRecordingApi: Boolean,
        val failureConnect: Pair<Throwable, String>? = null,
    )
}
