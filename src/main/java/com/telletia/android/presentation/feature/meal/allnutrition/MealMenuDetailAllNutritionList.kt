/*
 * Renders a full-screen white list of a Nutrition's entries, one row per (NutritionInfo, value)
 * pair in the order returned by withSortedNutritionInfoPairList. The public composable builds the
 * list, puts dividers between rows and, when a back callback is given, sends system back presses
 * to it. Each row is drawn by the private NutritionItem, with the localized title on the left and
 * the bold value and unit on the right.
 */
package com.telletia.android.presentation.feature.meal.allnutrition

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.presentation.feature.R

@Composable
fun MealMenuDetailAllNutritionList(nutrition: Nutrition, backPressed: (() -> Unit)?) {
    val listState = rememberLazyListState()
    // Not wrapped in remember, so the pair list is rebuilt on every recomposition of this
    // composable.
    val sortedAscNutritionInfoList = nutrition.withSortedNutritionInfoPairList()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        state = listState,
    ) {
        items(sortedAscNutritionInfoList.size) { index ->
            NutritionItem(
                nutritionInfo = sortedAscNutritionInfoList[index].first,
                nutritionValue = sortedAscNutritionInfoList[index].second
            )
            // Dividers go only between rows: with three pairs, indices 0 and 1 get one and index 2
            // does not, and an empty list draws nothing.
            if (index != sortedAscNutritionInfoList.size - 1) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    // A null callback disables the handler, so the back press falls through to the next enabled
    // handler or the default behaviour.
    BackHandler(enabled = backPressed != null) {
        backPressed?.invoke()
    }
}

@Composable
private fun NutritionItem(nutritionInfo: NutritionInfo, nutritionValue: String?) {
    // The string resource id comes from the NutritionInfo itself and is resolved for the current
    // locale.
    val title = stringResource(nutritionInfo.titleStringResWithHyphenIfNeed)
    val textStyle = TextStyle(
        color = colorResource(R.color.feature_default_text),
        fontSize = dimensionResource(R.dimen.feature_text_size_16).value.sp,
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(
                vertical = dimensionResource(R.dimen.feature_size_12),
                horizontal = dimensionResource(R.dimen.feature_size_8)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = title, style = textStyle)
        // The weighted spacer takes all leftover width, pushing the value text to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        val displayText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colorResource(R.color.feature_default_text),
                    fontSize = dimensionResource(R.dimen.feature_text_size_large).value.sp,
                    fontWeight = FontWeight.Bold
                )
            ) {
                // A null value gives an empty bold span, but the unit span below is still
                // appended.
                append(nutritionValue ?: "")
            }

            withStyle(
                style = SpanStyle(
                    color = colorResource(R.color.feature_default_text),
                    fontSize = dimensionResource(R.dimen.feature_text_size_medium).value.sp,
                    fontWeight = FontWeight.Bold
                )
            ) {
                // The leading space separates the number from the unit, so the value "12" is
                // followed by a space and then the unit.
                append(" " + nutritionInfo.unit)
            }
        }
        Text(
            text = displayText,
        )
    }
}
