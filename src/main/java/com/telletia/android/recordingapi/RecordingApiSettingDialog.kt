/*
 * Shows a modal dialog about the recording API, with a title, two lines of description, a status
 * line and one full-width button. Which status and button appear depends only on connectedApi:
 * when it is true the button calls onDisconnectRecordingApiRequest, and when it is false it calls
 * onConnectRecordingApiRequest. The composable keeps no connection state and does not close
 * itself. After a button tap the caller must pass a new connectedApi to change what is shown, or
 * stop calling this composable to hide the dialog.
 */
package com.telletia.android.recordingapi

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telletia.android.presentation.feature.R

@Composable
fun RecordingApiSettingDialog(
    connectedApi: Boolean,
    onDismissRequest: () -> Unit,
    onConnectRecordingApiRequest: () -> Unit,
    onDisconnectRecordingApiRequest: () -> Unit
) {
    // The scroll state is remembered so the scroll position survives recomposition, for example
    // when connectedApi flips and the button swaps.
    val dialogScrollState = rememberScrollState()
    // The Compose Dialog calls this on a back press or an outside tap. The dialog stays on screen
    // until the caller stops emitting it.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        // verticalScroll comes before background and padding in the chain, so the white background
        // and inner padding scroll with the content. Without it, long text on a short screen would
        // be cut off.
        Column(
            modifier = Modifier
                .verticalScroll(dialogScrollState)
                .background(colorResource(id = R.color.feature_colorWhite))
                .padding(dimensionResource(id = R.dimen.feature_size_16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // dimensionResource returns a Dp, and .value.sp reuses its number as sp. If the
            // resource were 20dp, the text would be 20.sp and would then follow the user's font
            // scale.
            Text(
                text = stringResource(id = R.string.feature_recording_api_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = dimensionResource(id = R.dimen.feature_text_size_large).value.sp,
                    fontWeight = FontWeight.Bold))
            // Padding on an empty Spacer applies to both sides, so padding of 8dp gives a vertical
            // gap of 16dp.
            Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.feature_size_8)))
            Text(
                text = stringResource(id = R.string.feature_recording_api_description1),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp))
            Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.feature_size_8)))
            Text(
                text = stringResource(id = R.string.feature_recording_api_description2),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = dimensionResource(id = R.dimen.feature_text_size_11).value.sp))
            // By the same rule, this gap before the status block is twice the 16dp resource, which
            // is 32dp.
            Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.feature_size_16)))

            // Exactly one status line and one button are built. The two branches differ only in
            // their strings and in the callback the button calls.
            if (connectedApi) {
                Text(text = stringResource(id = R.string.feature_recording_api_now_connecting),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp))

                Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.feature_size_8)))

                // Modifier order shapes the button. The outer horizontal padding keeps the tap
                // area and green fill inset from the dialog edges. clickable comes before
                // background, so the whole green shape is tappable. The final vertical padding
                // sits inside the fill and makes the green area taller than the text.
                Text(text = stringResource(id = R.string.feature_recording_api_disconnect),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.feature_size_8))
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = { onDisconnectRecordingApiRequest() })
                        .background(
                            color = colorResource(id = R.color.feature_color29b183),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.feature_size_8)))
                        .padding(vertical = dimensionResource(id = R.dimen.feature_size_8)),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(id = R.color.feature_colorWhite),
                        fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp))

            } else {
                // This is the disconnected state, shown when connectedApi is false.
                Text(text = stringResource(id = R.string.feature_recording_api_now_disconnecting),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp))

                Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.feature_size_8)))

                // This button uses the same layout as the disconnect button, so a style change
                // here should normally be made to both. Tapping it only reports the request
                // through onConnectRecordingApiRequest.
                Text(text = stringResource(id = R.string.feature_recording_api_connect),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.feature_size_8))
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = { onConnectRecordingApiRequest() })
                        .background(
                            color = colorResource(id = R.color.feature_color29b183),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.feature_size_8)))
                        .padding(vertical = dimensionResource(id = R.dimen.feature_size_8)),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(id = R.color.feature_colorWhite),
                        fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp))
            }
        }
    }
}
