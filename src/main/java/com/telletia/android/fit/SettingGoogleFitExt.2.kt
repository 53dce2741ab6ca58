package com.telletia.android.fit

import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import com.telletia.android.recordingapi.RecordingApiSettingDialog
import com.telletia.android.ui.theme.TelletiaTheme

/**
 * Hosts the dialog in an existing view. Connect and disconnect go to the caller's callbacks, while
 * closing goes straight to the view model.
 */
fun initComposeView(
    composeView: ComposeView,
    viewModel: SettingGoogleFitViewModel,
    onConnectRecordingApiRequest: () -> Unit,
    onDisconnectRecordingApiRequest: () -> Unit,
) {
    composeView.setContent {
        TelletiaTheme {
            Surface {
                // collectAsState recomposes on each uiState emission, so the dialog appears or
                // disappears as openSettingRecordingApi flips.
                val state = viewModel.uiState.collectAsState()

                if (state.value.openSettingRecordingApi) {
                    RecordingApiSettingDialog(
                        connectedRecordingApi = state.value.connectedRecordingApi,
                        onCloseRequest = viewModel::closeSettingRecordingApi,
                        onConnectRecordingApiRequest = onConnectRecordingApiRequest,
                        onDisconnectRecordingApiRequest = onDisconnectRecordingApiRequest,
                    )
                }
            }
        }
    }
}
