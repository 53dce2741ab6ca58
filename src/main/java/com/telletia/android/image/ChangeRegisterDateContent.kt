/*
 * Shows a Compose announcement dialog about changing the meal registration date while the view
 * model's uiState has openChangeRegisterDateDilaog set.
 */
package com.telletia.android.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import com.telletia.android.R
import com.telletia.android.component.AnnounceChangeRegisterDateDialog
import com.telletia.android.pref.PreferenceUtils

class ChangeRegisterDateContent(
    private val activity: ImageAnalysisResultActivity,
    private val view: ComposeView
) {
    @Composable
    operator fun invoke() {
        // collectAsState makes this composable recompose whenever uiState emits, so the dialog
        // follows the flag.
        val isShowChangeRegisterDateDialog = activity.viewModel.uiState
            .collectAsState().value.openChangeRegisterDateDilaog

        if (isShowChangeRegisterDateDialog) {
            val message = activity.getString(R.string.feature_change_register_by_camera_realtime_analyze_date_dialog_description)
            AnnounceChangeRegisterDateDialog(
                message,
                {
                    // Remember that the dialog was shown, then clear the request in the view model
                    PreferenceUtils.setBoolean(view.context, "PREF_FLAG_ALREADY_SHOW_REGISTER_TIME_CHANGE_DIALOG_ON_REAL_TIME_ANALYZE", true)
                    // Once the request is consumed, the next recomposition reads the flag as false
                    // and drops the dialog.
                    activity.viewModel.consumeChangeRegisterDateDialog()
                }
            )
        }
    }
}
