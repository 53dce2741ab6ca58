package com.telletia.android.presentation.feature.memo.list

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.telletia.android.presentation.feature.R

/** 日付とメモを1行に並べ、タップと長押しを受け付けるアイテム */
@Composable
private fun MemoItemAndDate(
    date: String,
    memo: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // pointerInput comes before fillMaxWidth and padding, so taps and long presses register across
    // the full row width, including the padding.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .pointerInput(Unit) {
                detectTapGestures(
                    onLongPress = { onLongClick() },
                    onTap = { onClick() }
                )
            }
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.feature_size_8),
                top = dimensionResource(id = R.dimen.feature_size_16),
                end = dimensionResource(id = R.dimen.feature_size_8),
                bottom = dimensionResource(id = R.dimen.feature_size_16)
            )
    ) {
        // The dimension value is reused as an sp number, so the date text follows the user's font
        // scale.
        Text(
            text = date,
            style = TextStyle(
                color = colorResource(id = R.color.feature_default_text_darkest),
                fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp
            )
        )
        // weight(1f) keeps the date at its natural width and gives the memo all remaining space;
        // null nutrition text means only the memo is shown, capped at two lines.
        MemoAndAllNutritionItem(
            nutritionYieldAndMemoDisplayTargetText = memo,
            takeAllNutritionYieldDisplayTextInCompactSmallText = null,
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = dimensionResource(id = R.dimen.feature_size_8)
                ),
            normalTextSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp,
            compactSmallTextSize = dimensionResource(id = R.dimen.feature_text_size_small).value.sp,
            maxLines = 2
        )
    }
}
