/*
 * Draws the body of the manual step-entry dialog in Compose, reading and writing state it shares
 * with the caller and the picker callbacks. Tapping the date only sets openSelectDateDialog, so a
 * separate picker has to react to that flag and write selectedDate back, as
 * StepsDateSelectedAction does. The step field keeps stepCount to non-negative integer text. OK
 * packs a label, the date formatted with fitStepDateFormat and the count as a Float into a FitStep
 * for onOK. Cancel only calls onDismissRequest, and nothing here resets the state.
 */
package com.telletia.android.ui.fragment.exercise

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telletia.android.R
import com.telletia.android.infra.api.request.FitStep
import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The state holders come from the caller, so this content and the picker callbacks edit the same
 * objects.
 */
class StepsInputDialogContent(
    private val displayDateFormat: SimpleDateFormat,
    private val selectedDate: MutableState<Date>,
    private val openSelectDateDialog: MutableState<Boolean>,
    private val stepCount: MutableState<String>,
    private val onDismissRequest: () -> Unit,
    private val onOK: (FitStep) -> Unit,
    private val fitStepDateFormat: SimpleDateFormat
) {

    @Composable
    operator fun invoke() {
        // Reading selectedDate.value here subscribes this composable to it, so a newly picked date
        // redraws the label. displayDateFormat is only used for display.
        val date = displayDateFormat.format(selectedDate.value)

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Text(
                text = "歩数入力",
                style = TextStyle(
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.padding(bottom = 8.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "日付",
                style = TextStyle(
                    color = colorResource(id = R.color.feature_colorDefaultText),
                    fontSize = 16.sp,
                )
            )
            Text(
                text = date,
                style = TextStyle(
                    color = colorResource(id = R.color.feature_colorBlack),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                ),
                modifier = Modifier
                    .clickable {
                        // Only opens the picker; the chosen date arrives later through
                        // selectedDate.
                        openSelectDateDialog.value = true
                    }
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedTextField(
                value = stepCount.value,
                onValueChange = {
                    if (it.toIntOrNull() != null && it.toInt() >= 0) {
                        stepCount.value = it
                    }
                },
                colors = outlinedTextFieldTelletiaThemeColor(false),
                label = { Text("歩数") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weighted spacer takes the spare width, which pushes cancel and OK to the end
                // of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Clickable comes before padding, so the 16 dp padding is part of the tap area.
                Text(
                    text = stringResource(R.string.feature_cancel),
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 16.sp,
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                onDismissRequest()
                            }
                        )
                        .padding(all = 16.dp)
                )
                // toInt throws unless stepCount holds integer text. The field filter keeps edits
                // valid, so the caller's initial value must be valid too. For example, "1200" is
                // sent as 1200.0f.
                Text(
                    text = stringResource(R.string.feature_ok),
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 16.sp,
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                onOK(
                                    FitStep(
                                        "歩数 手入力",
                                        fitStepDateFormat.format(selectedDate.value),
                                        stepCount.value.toInt().toFloat()
                                    )
                                )
                            }
                        )
                        .padding(all = 16.dp)
                )
            }
        }
    }
}
