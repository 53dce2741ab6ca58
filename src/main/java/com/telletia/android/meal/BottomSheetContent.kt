/*
 * A Compose column of tappable text rows, each followed by a divider. The caller supplies one
 * callback per row plus onClickTapEvent, which receives a fixed event name such as
 * "meal_sheet_camera" before the row's own callback runs. Rows appear in the order camera, album,
 * history, the optional create-self row, then recipe memo.
 */
package com.telletia.android.meal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.telletia.android.R

/**
 * The meal tab's register sheet: one row a way to record a meal. Each tap is logged under the
 * row's name before its action runs; entering a meal by its nutrients shows only when allowed.
 */
@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    openCamera: () -> Unit,
    showCreateSelf: Boolean,
    openHistory: () -> Unit,
    openAlbum: () -> Unit,
    openPfcRegistration: () -> Unit,
    openRecipeMemo: () -> Unit,
    onClickTapEvent: (String) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        BottomSheetRow(R.string.meal_sheet_camera) { onClickTapEvent("meal_sheet_camera"); openCamera() }
        BottomSheetRow(R.string.meal_sheet_album) { onClickTapEvent("meal_sheet_album"); openAlbum() }
        BottomSheetRow(R.string.meal_sheet_history) { onClickTapEvent("meal_sheet_history"); openHistory() }
        // showCreateSelf only hides the row; while it is false, this sheet never calls
        // openPfcRegistration.
        if (showCreateSelf) {
            BottomSheetRow(R.string.meal_sheet_create_self) { onClickTapEvent("meal_sheet_create_self"); openPfcRegistration() }
        }
        BottomSheetRow(R.string.meal_sheet_recipe_memo) { onClickTapEvent("meal_sheet_recipe_memo"); openRecipeMemo() }
    }
}

@Composable
private fun BottomSheetRow(textId: Int, onClick: () -> Unit) {
    // The click area spans the full width, and because padding follows clickable, taps on the
    // padding count too.
    Text(
        text = stringResource(textId),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(dimensionResource(R.dimen.feature_size_16)),
    )
    // Every row ends with a divider, including the last one.
    Divider()
}
