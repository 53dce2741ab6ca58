/*
 * Shows a Material 3 date picker dialog that starts on a given day and reports the confirmed day
 * back to the caller. The incoming Date is moved to UTC midnight of the same calendar day, because
 * the picker state works in UTC millis. On confirm, the selected millis are read as a UTC day and
 * parsed back into a Date at local midnight. The dialog has a confirm action and a dismiss
 * callback but no cancel button.
 */
package com.telletia.android.ui.fragment.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.telletia.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@Composable
fun ChooseDateAndMealTiming(
    date: Date,
    onChooseDate: (date: Date) -> Unit,
    onCancelDialog: () -> Unit
) {
    // Uses the device's default time zone, and the pattern keeps only year, month and day, so
    // every Date parsed with it lands on local midnight.
    val dateFormat = SimpleDateFormat("yyyyMMdd")
    // Default date picker state need time zone UTC
    val utcTimeFormat = SimpleDateFormat("yyyyMMdd")
    utcTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
    // Formatting in the local zone first keeps the user's calendar day. For example, 01:30 local
    // time in UTC+9 falls on the previous day in UTC, but this conversion still yields the local
    // day's UTC midnight.
    val utcDate = utcTimeFormat.parse(dateFormat.format(date))!!
    // Keyed on utcDate, so a different incoming day creates fresh state. The picker state below
    // reads it only when that state is first created.
    val selectedDate = remember(utcDate) { mutableStateOf(utcDate) }
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate.value.time,
        initialDisplayedMonthMillis = selectedDate.value.time,
        initialDisplayMode = DisplayMode.Picker
    )

    // Back presses and taps outside the dialog call onCancelDialog, which is the only way to
    // cancel because no dismiss button is supplied.
    DatePickerDialog(
        onDismissRequest = onCancelDialog,
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.feature_size_16),
                vertical = dimensionResource(R.dimen.feature_size_24)
            )
            .background(Color.White)
            .padding(
                top = dimensionResource(R.dimen.feature_size_16),
                bottom = dimensionResource(R.dimen.feature_size_8),
                start = dimensionResource(R.dimen.feature_size_16),
                end = dimensionResource(R.dimen.feature_size_16),
            ),
        confirmButton = {
            Text(
                text = stringResource(R.string.feature_setting),
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(R.dimen.feature_size_8),
                        horizontal = dimensionResource(R.dimen.feature_size_16)
                    )
                    .clickable {
                        // selectedDateMillis is null when nothing is selected, so the day the
                        // dialog opened with is used instead.
                        val currentSelectedTime = datePickerState.selectedDateMillis ?: selectedDate.value.time
                        // Picker millis are UTC midnight, so read the day in UTC
                        val chooseDate = dateFormat.parse(utcTimeFormat.format(currentSelectedTime))!!
                        // The dialog does not close itself here; hiding it is left to the caller.
                        onChooseDate(chooseDate)
                    },
                style = TextStyle(
                    color = colorResource(R.color.feature_color29b183)
                ),
            )
        },
        colors = DatePickerDefaults.colors(
            containerColor = Color.White
        )
    ) {
        // Vertical scrolling keeps the whole calendar reachable when the dialog has little height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no title and no mode toggle, the picker stays in calendar-grid mode and cannot
            // switch to text entry.
            DatePicker(
                state = datePickerState,
                title = null,
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = colorResource(R.color.feature_colorA0D),
                    currentYearContentColor = Color.Black,
                    selectedYearContainerColor = colorResource(R.color.feature_color29b183),
                    selectedDayContainerColor = colorResource(R.color.feature_color29b183),
                    todayContentColor = colorResource(R.color.feature_color29b183),
                    todayDateBorderColor = colorResource(R.color.feature_color29b183)
                )
            )
        }
    }
}
