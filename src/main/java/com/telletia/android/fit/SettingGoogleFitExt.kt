/*
 * Connects Google Fit from a settings screen and hosts the Compose dialog for Recording API
 * settings. requestPermission asks for read access to step count, weight and body fat percentage.
 * When those permissions are already granted, it starts an immediate one-time run and the
 * recurring Google Fit worker. initComposeView shows the dialog whenever the view model's state
 * says it is open.
 */
package com.telletia.android.fit

import android.app.Activity
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.telletia.android.recordingapi.RecordingApiSettingDialog
import com.telletia.android.ui.theme.TelletiaTheme

class SettingGoogleFitExt(private val activity: Activity) {

    /**
     * Returns false when the permission screen has been launched; its outcome comes back to the
     * activity's result callback under request code 99, and workers start here only when the
     * permissions were already granted.
     */
    fun requestPermission(): Boolean {
        val fitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_READ)
            .build()
        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                activity,
                99,
                GoogleSignIn.getLastSignedInAccount(activity),
                fitnessOptions
            )
            return false
        } else {
            // A fixed string taken from the class name, identical on every call.
            val workerId = SettingGoogleFitExt::class.java.simpleName

            //該当worker設定
            startNowOneTimeGoogleFitWorker(activity, workerId)
            startGoogleFitWorker(activity)
            return true
        }
    }

}

fun initComposeView(
    composeView: ComposeView,
    viewModel: SettingGoogleFitViewModel,
    onConnectRecordingApiRequest: () -> Unit,
    onDisconnectRecordingApiRequest: () -> Unit,
) {
    // Dismissing the dialog calls the view model's closeSettingRecordingApi, while the connect and
    // disconnect actions go to the caller's callbacks.
    composeView.setContent {
        TelletiaTheme {
            Surface {
                // collectAsState recomposes this block whenever uiState emits, which shows or
                // hides the dialog.
                val state = viewModel.uiState.collectAsState()

                if (state.value.openSettingRecordingApi) {
                    RecordingApiSettingDialog(
                        connectedApi = state.value.connectedRecordingApi,
                        onDismissRequest = viewModel::closeSettingRecordingApi,
                        onConnectRecordingApiRequest = onConnectRecordingApiRequest,
                        onDisconnectRecordingApiRequest = onDisconnectRecordingApiRequest,
                    )
                }
            }
        }
    }
}
