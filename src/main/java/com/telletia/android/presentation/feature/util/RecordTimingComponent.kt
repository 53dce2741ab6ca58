/*
 * Shows a labelled row of two dropdown-style fields for a record's timing. The wider field shows
 * the formatted day and meal timing, and the narrower one shows the hour. Tapping a field sets a
 * local flag that opens its dialog. Picking a value passes it to the caller's callback and clears
 * the flag, while cancelling only clears the flag. The values shown always come from the
 * parameters, so the display changes only when the caller recomposes with new values.
 */
package com.telletia.android.presentation.feature.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.telletia.android.domain.model.DateAndMealTiming
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.ChooseDateAndMealTiming
import com.telletia.android.util.food.getDayAndFoodTiming

/**
 * Keeps no copy of the chosen date, meal timing or hour. The two callbacks are the only way a
 * choice leaves this composable, and the caller must feed the result back through
 * recordDateAndTiming and hour.
 */
@Composable
fun RecordTimingComponent(
    recordDateAndTiming: DateAndMealTiming,
    hour: Int,
    onChooseRecordDateAndTiming: (DateAndMealTiming) -> Unit,
    onChooseRecordHourNew: (Int) -> Unit
) {
    val context = LocalContext.current
    // The keys are date.time and mealTiming rather than the whole object. The label is formatted
    // again only when one of those two values changes, not on every recomposition.
    val textDayAndTiming = remember(key1 = recordDateAndTiming.date.time, recordDateAndTiming.mealTiming) {
        getDayAndFoodTiming(context, recordDateAndTiming.date, recordDateAndTiming.mealTiming)
    }
    // Dialog visibility lives in remember rather than rememberSaveable. It survives recomposition,
    // but an open dialog is lost on configuration change.
    var showDateAndMealTimingChooseDialog by remember { mutableStateOf(false) }
    var showHourChooseDialog by remember { mutableStateOf(false) }
    // Each Dialog opens in its own window, so where the dialogs sit inside this Box does not
    // change where they appear on screen.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.feature_size_8))
        ) {
            Text(
                text = stringResource(id = R.string.feature_timing),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_colorDefaultText),
                    fontSize = dimensionResource(id = R.dimen.feature_text_size_small).value.sp
                ),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.feature_size_2),
                        top = dimensionResource(id = R.dimen.feature_size_4)
                    )
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.feature_size_8))
            ) {
                // Weights 7 and 3 split the row width left after the fixed spacer 70 to 30 between
                // the date field and the hour field.
                DrawableWrapper(
                    modifier = Modifier
                        .weight(7f)
                        .clickable {
                            // Only raises the flag. The date dialog itself is composed further
                            // down, when the flag is checked.
                            showDateAndMealTimingChooseDialog = true
                        },
                    drawableEnd = R.drawable.ic_arrow_drop_down_green,
                    drawableEndMargin = dimensionResource(id = R.dimen.feature_size_4)
                ) {
                    Text(
                        text = textDayAndTiming,
                        style = TextStyle(
                            color = colorResource(id = R.color.feature_colorDefaultText),
                            fontSize = dimensionResource(id = R.dimen.feature_text_size_small).value.sp
                        ),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                width = 1.dp,
                                color = colorResource(id = R.color.feature_colorC6C),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(vertical = dimensionResource(id = R.dimen.feature_size_4))
                    )
                }
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.feature_size_8)))
                DrawableWrapper(
                    modifier = Modifier
                        .weight(3f)
                        .clickable {
                            showHourChooseDialog = true
                        },
                    drawableEnd = R.drawable.ic_arrow_drop_down_green,
                    drawableEndMargin = dimensionResource(id = R.dimen.feature_size_4)
                ) {
                    Text(
                        text = "$hour${stringResource(R.string.feature_about_hour)}",
                        style = TextStyle(
                            color = colorResource(id = R.color.feature_colorDefaultText),
                            fontSize = dimensionResource(id = R.dimen.feature_text_size_small).value.sp
                        ),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                width = 1.dp,
                                color = colorResource(id = R.color.feature_colorC6C),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(vertical = dimensionResource(id = R.dimen.feature_size_4))
                    )
                }
            }
        }
        // Both paths close the dialog. A chosen hour is passed on first, then the flag is cleared.
        if (showHourChooseDialog) {
            ChooseTakeHour(
                { hour ->
                    onChooseRecordHourNew(hour)
                    showHourChooseDialog = false
                },
                {
                    showHourChooseDialog = false
                })
        }
        // The dialog gets the current value. A confirmed choice is passed on and closes the
        // dialog, and a cancel closes it without calling the caller.
        if (showDateAndMealTimingChooseDialog) {
            ChooseDateAndMealTiming(
                recordDateAndTiming = recordDateAndTiming,
                onChooseRecordDateAndTiming = { dateAndMealTiming ->
                    onChooseRecordDateAndTiming(dateAndMealTiming)
                    showDateAndMealTimingChooseDialog = false
                },
                onCancelDialog = {
                    showDateAndMealTimingChooseDialog = false
                }
            )
        }
    }
}

/**
 * Modal list of hours 0 to 23 with the hour suffix. A tap reports the row index. Dismissing the
 * dialog calls onCancelDialog. The dialog never closes itself, so the caller must stop composing
 * it in both callbacks.
 */
@Composable
private fun ChooseTakeHour(
    onDecideHour: (Int) -> Unit, onCancelDialog: () -> Unit
) {
    val hourWordPlaceholder = stringResource(R.string.feature_about_hour)
    // Built once when the composable enters composition. The range starts at 0 and has no gaps, so
    // each entry's index equals its hour, e.g. index 13 holds 13 followed by the suffix.
    val items =
        remember { (0..23).map { hour -> "$hour$hourWordPlaceholder" } }
    Dialog(onDismissRequest = {
        onCancelDialog()
    }) {
        // Padding is applied before and after background. The outer 24 vertical padding stays
        // outside the white area, and the 16 and 8 padding sits inside it around the rows.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.feature_size_24))
                .background(
                    color = Color.White
                )
                .padding(
                    start = dimensionResource(id = R.dimen.feature_size_16),
                    end = dimensionResource(id = R.dimen.feature_size_16),
                    top = dimensionResource(id = R.dimen.feature_size_8),
                    bottom = dimensionResource(id = R.dimen.feature_size_8)
                )
        ) {
            itemsIndexed(items) { index, item ->
                Text(
                    text = item,
                    fontSize = dimensionResource(id = R.dimen.feature_text_size_large).value.sp,
                    style = TextStyle(
                        color = colorResource(id = R.color.feature_colorBlack)
                    ),
                    modifier = Modifier
                        .padding(vertical = dimensionResource(id = R.dimen.feature_size_8))
                        .clickable {
                            // The index is passed as the hour directly, which relies on the list
                            // starting at 0. In RecordTimingComponent the callback also clears
                            // showHourChooseDialog.
                            onDecideHour(index)
                        }
                )
            }
        }

    }
}
