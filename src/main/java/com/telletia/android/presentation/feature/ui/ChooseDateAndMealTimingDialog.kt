/*
 * Shows a date picker dialog with an optional row of four meal-timing icons, and hands the chosen
 * date and timing back through a callback. The incoming local date is turned into the UTC-midnight
 * millis the picker works in. On confirm, the picked millis are turned back into local midnight.
 * The picker state, the remembered date and the remembered timing are the only state. The caller's
 * callbacks are the only way results or dismissal leave the dialog.
 */
package com.telletia.android.presentation.feature.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.telletia.android.domain.model.DateAndMealTiming
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.presentation.feature.R

import java.text.SimpleDateFormat
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@SuppressLint("SimpleDateFormat")
fun ChooseDateAndMealTiming(
    recordDateAndTiming: DateAndMealTiming,
    onChooseRecordDateAndTiming: (DateAndMealTiming) -> Unit,
    onCancelDialog: () -> Unit,
    showChooseTiming: Boolean = true
) {
    // Keyed on the incoming timing, so a local pick survives recomposition but resets whenever the
    // caller passes a different timing.
    val recordTimingState = remember(recordDateAndTiming.mealTiming) {
        mutableStateOf(recordDateAndTiming.mealTiming)
    }

    // Uses the device's default time zone and is rebuilt on every recomposition.
    val simpleDateFormatterOnLocal = SimpleDateFormat("yyyyMMdd")

    // The date picker works on UTC midnight millis
    val simpleDateFormatterOnUtc = SimpleDateFormat("yyyyMMdd").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // Keeps the local calendar day and drops its time: in UTC+9, local 08:00 on day D is 23:00 UTC
    // on day D-1, which the picker would show as D-1; formatting locally gives D and parsing in
    // UTC gives 00:00 UTC on D. The !! throws if parsing returns null.
    val recordDate = simpleDateFormatterOnUtc.parse(
        simpleDateFormatterOnLocal.format(
            recordDateAndTiming.date
        )
    )!!

    // Date equality compares millis, so any time on the same local day gives the same key and
    // keeps this state.
    val recordDateState = remember(recordDate) {
        mutableStateOf(recordDate)
    }

    // Seeds both the selected day and the visible month with the UTC-midnight value, in calendar
    // mode rather than text input.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = recordDateState.value.time,
        initialDisplayedMonthMillis = recordDateState.value.time,
        initialDisplayMode = DisplayMode.Picker
    )

    // Modifier order matters: the first padding insets the white background from the dialog's
    // edges, and the second padding insets the content inside that white area.
    val modifier = Modifier
        .padding(
            vertical = dimensionResource(id = R.dimen.feature_size_24),
            horizontal = dimensionResource(id = R.dimen.feature_size_16)
        )
        .background(Color.White)
        .padding(
            top = dimensionResource(id = R.dimen.feature_size_16),
            start = dimensionResource(id = R.dimen.feature_size_16),
            end = dimensionResource(id = R.dimen.feature_size_16),
            bottom = dimensionResource(id = R.dimen.feature_size_8)
        )

    val datePickerColors =
        DatePickerDefaults.colors(
            containerColor = Color.White,
        )

    // Only a confirm action is supplied; back presses and outside taps go to onCancelDialog, and
    // there is no separate cancel button.
    DatePickerDialog(
        onDismissRequest = onCancelDialog,
        confirmButton = {
            Text(
                stringResource(id = R.string.feature_setting),
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.feature_size_16),
                        vertical = dimensionResource(id = R.dimen.feature_size_8)
                    )
                    .clickable {
                        // Reverses the earlier conversion: the UTC-midnight millis are formatted
                        // in UTC to the calendar day and parsed in the local zone, giving local
                        // midnight of that day. With no selection it falls back to the remembered
                        // record date. The timing sent is whatever the icon row last set, or the
                        // incoming timing if untouched.
                        onChooseRecordDateAndTiming(
                            DateAndMealTiming(
                                simpleDateFormatterOnLocal.parse(
                                    simpleDateFormatterOnUtc.format(
                                        datePickerState.selectedDateMillis
                                            ?: recordDateState.value.time
                                    )
                                )!!,
                                recordTimingState.value
                            )
                        )
                    },
                style = TextStyle(color = colorResource(id = R.color.feature_color29b183))
            )
        },
        modifier = modifier,
        colors = datePickerColors,
    ) {
        // Scrolls vertically so the timing row stays reachable when the calendar fills a short
        // screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no title and no mode toggle, the user only gets the calendar grid.
            DatePicker(
                state = datePickerState,
                title = null,
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = colorResource(id = R.color.feature_colorA0D),
                    currentYearContentColor = Color.Black,
                    selectedYearContainerColor = colorResource(id = R.color.feature_color29b183),
                    selectedDayContainerColor = colorResource(id = R.color.feature_color29b183),
                    todayDateBorderColor = colorResource(id = R.color.feature_color29b183),
                    todayContentColor = colorResource(id = R.color.feature_color29b183),
                )
            )
            // When hidden, confirm still returns the incoming timing unchanged.
            if (showChooseTiming) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weights of 1, 0.5, 0.5, 0.5 and 1 centre the four icons, with half-size gaps
                    // between them.
                    Spacer(modifier = Modifier.weight(1.0f))
                    Image(
                        painter = painterResource(id = R.drawable.icon_morning_origin),
                        contentDescription = null,
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.feature_size_24))
                            .clickable {
                                // The tint check below reads the same state, so at most one icon
                                // is highlighted; if the incoming value matches none of the four,
                                // none is tinted until one is tapped.
                                recordTimingState.value = MealTiming.Morning.numberString
                            },
                        colorFilter = if (recordTimingState.value == MealTiming.Morning.numberString) ColorFilter.tint(
                            colorResource(
                                id = R.color.feature_color29b183
                            )
                        ) else null
                    )
                    Spacer(modifier = Modifier.weight(0.5f))
                    Image(
                        painter = painterResource(id = R.drawable.icon_noon_origin),
                        contentDescription = null,
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.feature_size_24))
                            .clickable {
                                // Same pattern as the morning icon, for Lunch.
                                recordTimingState.value = MealTiming.Lunch.numberString
                            },
                        colorFilter = if (recordTimingState.value == MealTiming.Lunch.numberString) ColorFilter.tint(
                            colorResource(
                                id = R.color.feature_color29b183
                            )
                        ) else null
                    )
                    Spacer(modifier = Modifier.weight(0.5f))
                    Image(
                        painter = painterResource(id = R.drawable.icon_dinner_origin),
                        contentDescription = null,
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.feature_size_24))
                            .clickable {
                                // Same pattern, for Dinner.
                                recordTimingState.value = MealTiming.Dinner.numberString
                            },
                        colorFilter = if (recordTimingState.value == MealTiming.Dinner.numberString) ColorFilter.tint(
                            colorResource(
                                id = R.color.feature_color29b183
                            )
                        ) else null
                    )
                    Spacer(modifier = Modifier.weight(0.5f))
                    Image(
                        painter = painterResource(id = R.drawable.icon_meal_origin),
                        contentDescription = null,
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.feature_size_24))
                            .clickable {
                                // The generic meal icon maps to Snack.
                                recordTimingState.value = MealTiming.Snack.numberString
                            },
                        colorFilter = if (recordTimingState.value == MealTiming.Snack.numberString) ColorFilter.tint(
                            colorResource(
                                id = R.color.feature_color29b183
                            )
                        ) else null
                    )
                    // Mirrors the leading spacer so the icon group stays centred.
                    Spacer(modifier = Modifier.weight(1.0f))
                }
            }
        }
    }

}
