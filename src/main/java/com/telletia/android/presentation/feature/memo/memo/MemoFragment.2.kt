package com.telletia.android.presentation.feature.memo.memo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.telletia.android.domain.model.DateAndMealTiming
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.ChooseDateAndMealTiming
import com.telletia.android.util.common.SimpleDateFormatUtils

/**
 * Green bar with back, date picker and save. The date string is yyyyMMdd and may be null, in which
 * case only " ▼" is shown.
 */
@Composable
private fun AppBar(selectedDateYyyyMmDd: String?, onBackButtonClicked: () -> Unit, onDaySelected: (String) -> Unit, register: () -> Unit, sendFaForDaySelectButton: () -> Unit) {
    // Opened by tapping the date text and closed by both decide and cancel. It is held with plain
    // remember, so it lives only as long as this composable stays in the composition.
    val showDaySelectingDialog = remember { mutableStateOf(false) }

    // メイン
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.feature_size_60))
            .background(colorResource(id = R.color.feature_colorGreen)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 戻るボタン
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "戻る",
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.feature_size_8))
                .clickable(onClick = onBackButtonClicked),
            tint = Color.White
        )

        // Together with the matching spacer below, equal weights keep the date text centred
        // between the two icons.
        Spacer(modifier = Modifier.weight(1F))

        // 選択されたDateYYYYMMDDの表示
        Text(
            text = (selectedDateYyyyMmDd?.let { SimpleDateFormatUtils.stringFromDateJpyyyyMMdd(it) } ?: "") + " ▼",
            modifier = Modifier
                .clickable(onClick = {
                    sendFaForDaySelectButton.invoke()
                    showDaySelectingDialog.value = true
                })
                .padding(dimensionResource(id = R.dimen.feature_size_4)),
            style = TextStyle(
                color = Color.White,
                fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp
            )
        )

        // Must keep the same weight as the first spacer, or the date drifts off centre.
        Spacer(modifier = Modifier.weight(1F))

        // 保存ボタン
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = "保存",
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.feature_size_8))
                .clickable(onClick = register),
            tint = Color.White
        )
    }

    // Day選択ダイアログ
    if (showDaySelectingDialog.value) {
        // Only the date is read back in onDecided, so the meal timing given here has no effect on
        // this bar.
        val initialDateAndMealTiming = SimpleDateFormatUtils.stringToDate(selectedDateYyyyMmDd).let { date ->
            DateAndMealTiming(date = date, mealTiming = "not_used")
        }
        // The picked date is turned back into yyyyMMdd before it is passed up, matching the format
        // of selectedDateYyyyMmDd.
        ChooseDateAndMealTiming(
            currentDateAndMealTiming = initialDateAndMealTiming,
            onDecided = {
                val dateYyyyMmDd = SimpleDateFormatUtils.getStringFromDate(
                    it.date,
                    SimpleDateFormatUtils.FormatPattern.YYYYMMDD
                )
                onDaySelected.invoke(dateYyyyMmDd)
                showDaySelectingDialog.value = false
            },
            onCancel = { showDaySelectingDialog.value = false },
            isDismissOnlyByCancelButton = false
        )
    }
}
