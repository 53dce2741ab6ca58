/*
 * Shows the delete-memo confirmation prompt as 16sp text in the dark default text color, with 8dp
 * padding left and right, 8dp above and 4dp below. It takes no parameters, so placement and the
 * confirm and cancel actions belong to the caller.
 */
package com.telletia.android.presentation.feature.memo.memo

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telletia.android.presentation.feature.R

@Composable
fun AskDeleteMemoText() {
    Text(
        stringResource(id = R.string.feature_ask_delete_memo),
        modifier = Modifier.padding(horizontal = 8.dp).padding(top = 8.dp, bottom = 4.dp),
        color = colorResource(id = R.color.feature_default_text_dark),
        fontSize = 16.sp
    )
}
