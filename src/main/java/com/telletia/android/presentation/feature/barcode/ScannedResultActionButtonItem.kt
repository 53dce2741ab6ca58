/*
 * Shows one full-width, padded row holding a centered, outlined button with a localized title,
 * which calls the caller's callback when tapped. The button's width comes from row weights, not a
 * fixed size, so it scales with the screen.
 */
package com.telletia.android.presentation.feature.barcode

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telletia.android.presentation.feature.R

@Composable
fun ScannedResultActionButtonItem(@StringRes titleResource: Int, onActionButtonTap: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.feature_size_34),
                vertical = dimensionResource(R.dimen.feature_size_18)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 1, 8 and 1 split the row's inner width in a 1:8:1 ratio. For example, 400dp left
        // after horizontal padding gives 40dp, 320dp and 40dp, so the button takes 80%.
        Spacer(modifier = Modifier.weight(1f))
        // Because clickable comes first, the tap area covers the whole box, border included.
        // Padding comes last, so it sits inside the white background around the text.
        Box(
            modifier = Modifier
                .weight(8f)
                .clickable(onClick = onActionButtonTap)
                .border(
                    width = 0.5.dp,
                    color = colorResource(id = R.color.feature_color29b183),
                    shape = RoundedCornerShape(
                        dimensionResource(id = R.dimen.feature_size_4)
                    )
                )
                .background(colorResource(id = R.color.feature_colorWhite))
                .padding(
                    horizontal = dimensionResource(id = R.dimen.feature_size_24),
                    vertical = dimensionResource(id = R.dimen.feature_size_12)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The dimen's numeric value is reused as sp. A 14dp resource becomes 14sp, which
            // follows the user's font scale.
            Text(
                text = stringResource(id = titleResource),
                color = colorResource(id = R.color.feature_color29b183),
                fontSize = dimensionResource(R.dimen.feature_text_size_small).value.sp,
                textAlign = TextAlign.Center
            )
        }
        // This spacer matches the leading one so the button stays centered.
        Spacer(modifier = Modifier.weight(1f))
    }
}
