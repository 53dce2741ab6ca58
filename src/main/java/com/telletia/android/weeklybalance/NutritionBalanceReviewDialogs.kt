/*
 * Shows a modal dialog for picking which weekday a weekly balance period starts on, using Calendar
 * day constants as the values exchanged with the caller. The caller passes the current start day
 * in and gets the tapped day back through onDecideStartDay. Neither the selection callback nor the
 * cancel button closes the dialog, so the caller must hide it, typically from onDismissRequest or
 * after handling the chosen day.
 */
package com.telletia.android.weeklybalance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telletia.android.presentation.feature.R
import java.util.Calendar

@Composable
fun ChangeStartDayOfWeekDialog(
    nowStartDayOfWeek: Int,
    onDecideStartDay: (Int) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Each pair holds a string resource id and its Calendar constant; remember keeps the list
    // across recompositions. Rows appear Monday to Sunday in this list order, not in Calendar's
    // numeric order, where SUNDAY is 1 and MONDAY is 2.
    val dayList = remember {
        listOf(
            Pair(R.string.feature_monday, Calendar.MONDAY),
            Pair(R.string.feature_tuesday, Calendar.TUESDAY),
            Pair(R.string.feature_wednesday, Calendar.WEDNESDAY),
            Pair(R.string.feature_thursday, Calendar.THURSDAY),
            Pair(R.string.feature_friday, Calendar.FRIDAY),
            Pair(R.string.feature_saturday, Calendar.SATURDAY),
            Pair(R.string.feature_sunday, Calendar.SUNDAY),
        )
    }
    // Back presses and taps outside the dialog go to the caller's onDismissRequest, the same path
    // as the cancel button.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        Column(modifier = Modifier.background(Color.White)) {
            // The heading is a literal Japanese prompt asking the user to choose the starting
            // weekday, unlike the resource-based day labels.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.feature_size_16)),
                text = "帳尻合わせの始まりの曜日を選択してください",
                color = colorResource(id = R.color.feature_default_text_dark),
                fontSize = dimensionResource(id = R.dimen.feature_text_size_small).value.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center
            )
            // Scrolling keeps all seven rows and the cancel row reachable when the dialog is
            // shorter than its content.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // The row whose constant equals nowStartDayOfWeek gets the selected style. If the
                // value matches no constant, for example 0, every row is drawn unselected.
                dayList.forEach { pair ->
                    val isSelected = pair.second == nowStartDayOfWeek
                    // The selected row uses a 1dp accent border and a 12 percent alpha accent
                    // fill. Other rows use a 0.5dp border in the dialog background color and a
                    // white fill.
                    val borderSize = if (isSelected) {
                        1.dp
                    } else {
                        0.5.dp
                    }
                    val borderColor = if (isSelected) {
                        colorResource(id = R.color.feature_color29b183)
                    } else {
                        colorResource(id = R.color.feature_dialogbg)
                    }
                    val color = if (isSelected) {
                        colorResource(id = R.color.feature_color29b183).copy(alpha = 0.12f)
                    } else {
                        Color.White
                    }
                    // Border is applied before clickable and background, and padding comes last,
                    // so the fill and the click area both include the 18-size vertical padding.
                    Row(
                        modifier = Modifier
                            .border(width = borderSize, color = borderColor)
                            .clickable {
                                // This passes the Calendar constant, so tapping Sunday sends
                                // Calendar.SUNDAY (1). Tapping the row that is already selected
                                // still fires the callback.
                                onDecideStartDay(pair.second)
                            }
                            .background(color = color)
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(id = R.dimen.feature_size_18),
                                bottom = dimensionResource(id = R.dimen.feature_size_18)
                            ),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 0.dp,
                            alignment = Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The text spans the full row width and centers itself, so the row's
                        // centered arrangement has no visible effect beyond that.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = pair.first),
                            color = colorResource(id = R.color.feature_color29b183),
                            fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp,
                            fontWeight = if (isSelected) {
                                FontWeight.Bold
                            } else {
                                FontWeight.Light
                            },
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer takes all the free width, which pushes the cancel label to
                // the right end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    modifier = Modifier
                        .clickable {
                            // Cancel only reports a dismissal and never calls onDecideStartDay, so
                            // the start day stays whatever the caller already holds.
                            onDismissRequest()
                        }
                        .padding(
                            start = dimensionResource(id = R.dimen.feature_size_24),
                            top = dimensionResource(id = R.dimen.feature_size_16),
                            end = dimensionResource(id = R.dimen.feature_size_24),
                            bottom = dimensionResource(id = R.dimen.feature_size_16)
                        ),
                    text = stringResource(id = R.string.feature_cancel),
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = dimensionResource(R.dimen.feature_text_size_16).value.sp
                )
            }
        }
    }
}
