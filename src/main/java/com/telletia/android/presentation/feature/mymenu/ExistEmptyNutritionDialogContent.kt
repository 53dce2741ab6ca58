/*
 * Composable callable object that draws the dialog body shown when a menu about to be registered
 * as shareable has empty nutrition items. It shows a bold title, the message passed in by the
 * caller, and two right-aligned text buttons. The first button runs
 * ChangeShareableAndRegisterAction with the fragment and context, and the second runs
 * CloseExistEmptyDialogAction with the fragment. The fragment and context are kept only to build
 * those click handlers.
 */
package com.telletia.android.presentation.feature.mymenu

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telletia.android.presentation.feature.R

class ExistEmptyNutritionDialogContent(
    private val emptyNutritionString: String,
    private val fragment: ManualCreateMyMenuFragment,
    private val context: Context
) {

    /**
     * Must be called from a composition, because it resolves dimension, color and string resources
     * through Compose's resource readers.
     */
    @Composable
    operator fun invoke() {
        val size16 = dimensionResource(R.dimen.feature_size_16)
        val size8 = dimensionResource(R.dimen.feature_size_8)
        // Each text size reuses the dp number as sp, so a 16dp resource becomes 16.sp and then
        // follows the user's font scale.
        val textSize16 = dimensionResource(R.dimen.feature_text_size_16)
        val textSizeSmall = dimensionResource(R.dimen.feature_text_size_small)
        val featureColor29b183 = colorResource(R.color.feature_color29b183)

        // Bottom padding is only size8 because each button below adds size16 of its own padding,
        // which leaves a visible gap of 8 + 16 = 24 under the buttons' text.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(
                    start = size16,
                    top = size16,
                    end = size16,
                    bottom = size8
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // タイトル
            Text(
                text = stringResource(R.string.feature_not_allow_empty_nutrition_title),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = textSize16.value.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // Sets the gap between the title and the message.
            Spacer(Modifier.height(size8))
            // 内容
            Text(
                text = emptyNutritionString,
                style = TextStyle(
                    fontSize = textSize16.value.sp
                )
            )
            // Puts a larger gap above the button row than between the title and the message.
            Spacer(Modifier.height(size16))
            // ボタン
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Applying clickable before padding makes the padded area part of the touch
                // target, so each button is larger than its text.
                Text(
                    text = stringResource(R.string.feature_register_with_not_share),
                    modifier = Modifier
                        .clickable(onClick = ChangeShareableAndRegisterAction(fragment, context))
                        .padding(size16),
                    style = TextStyle(
                        color = featureColor29b183,
                        fontSize = textSizeSmall.value.sp
                    )
                )
                // Styled like the first button, and laid out after it at the end of the row.
                Text(
                    text = stringResource(R.string.feature_re_input),
                    modifier = Modifier
                        .clickable(onClick = CloseExistEmptyDialogAction(fragment))
                        .padding(size16),
                    style = TextStyle(
                        color = featureColor29b183,
                        fontSize = textSizeSmall.value.sp
                    )
                )
            }
        }
    }
}
