/*
 * Renders a full-width white row with two horizontally centered texts stacked vertically: a guide
 * label and a bold, tappable action label below it. The existMenu flag chooses both strings
 * together, and tapping the action label calls onActionTap, whose effect is left to the caller.
 */
package com.telletia.android.presentation.feature.barcode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telletia.android.presentation.feature.R

@Composable
fun ScannedAnotherActionItem(
    existMenu: Boolean,
    onActionTap: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.feature_colorWhite))
            .padding(vertical = dimensionResource(id = R.dimen.feature_size_12))
    ) {
        // One reference per Text, so the action label's top can be linked to the guide label's
        // bottom.
        val (labelText, actionText) = createRefs()
        // If existMenu is true, this picks the invalid-displayed-item string; otherwise it picks
        // the no-item-found string.
        val guideText = if (existMenu) R.string.feature_invalid_displayed_item else R.string.feature_find_no_item
        Text(
            stringResource(id = guideText),
            modifier = Modifier
                .constrainAs(labelText) {
                    // Linking both start and end to the parent centers the label, and the top sits
                    // 10 dp below the row's top edge.
                    top.linkTo(parent.top, margin = 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(vertical = dimensionResource(id = R.dimen.feature_size_4)),
            color = colorResource(id = R.color.feature_colorDefaultText),
            fontSize = dimensionResource(id = R.dimen.feature_text_size_small).value.sp,
            textAlign = TextAlign.Center,
        )
        // Resolved here because constrainAs blocks cannot read composable resources
        val margin = dimensionResource(id = R.dimen.feature_size_4)
        // This matches guideText: an existing menu leads to the correct-info notice, and no menu
        // leads to the register-new-info string.
        val detailText = if (existMenu) R.string.feature_notice_correct_info else R.string.feature_register_new_info
        // clickable comes before the padding modifier, so the 8-size padding falls inside the tap
        // area and enlarges the touch target.
        Text(
            stringResource(id = detailText),
            modifier = Modifier
                .clickable { onActionTap() }
                .constrainAs(actionText) {
                    top.linkTo(labelText.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The bottom margin is the 4-size dimension resolved just before this block.
                    bottom.linkTo(parent.bottom, margin = margin)
                }
                .padding(dimensionResource(id = R.dimen.feature_size_8)),
            color = colorResource(id = R.color.feature_color29b183),
            fontSize = dimensionResource(id = R.dimen.feature_text_size_small).value.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
