/*
 * Draws a full-width list header row in Compose, with a bold title on the left and, when a
 * HeaderActionViewBehavior is given, a smaller tappable action label at the right edge. The title
 * is tappable only when a listener is passed, while the action label runs the behavior's action on
 * each tap.
 */
package com.telletia.android.presentation.feature.ui

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.sp
import com.telletia.android.domain.model.HeaderActionViewBehavior
import com.telletia.android.presentation.feature.R

/**
 * a views that shows title on the left side and optionally an action on the right side
 */
@Composable
fun ListHeaderWithActionTextCompose(
    @StringRes titleResourceId: Int? = null,
    title: String = "",
    @ColorInt actionButtonTextColor: Int,
    headerTitleClickListener: (() -> Unit)?,
    headerActionViewBehavior: HeaderActionViewBehavior?,
) {
    // Bottom vertical alignment lines up the lower edges of the two texts, even though they use
    // different font sizes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.feature_colorF1F))
            .padding(
                start = dimensionResource(id = R.dimen.feature_meal_top_horizontal_margin),
                end = dimensionResource(id = R.dimen.feature_meal_top_horizontal_margin),
                top = dimensionResource(id = R.dimen.feature_meal_top_vertical_margin),
                bottom = dimensionResource(id = R.dimen.feature_meal_top_vertical_margin),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The resource id wins over the title string, and with neither given the title is the
        // empty default.
        val titleText = if (titleResourceId != null) stringResource(id = titleResourceId) else title
        // remember keyed on the listener keeps the same wrapper lambda across recompositions until
        // a different listener is passed, so the clickable modifier is not rebuilt each time.
        val titleTapAction = headerTitleClickListener?.let { listener ->
            remember(listener) { { listener() } }
        }
        // Font size reuses the number of a dp dimension as sp, so a 16dp dimension gives 16.sp,
        // which then follows the user's font scale.
        Text(
            text = titleText,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.feature_size_8))
                .then(
                    titleTapAction?.let {
                        // Clickable sits between the two paddings, so the touch area leaves out
                        // the top padding but includes the end padding.
                        Modifier.clickable(onClick = it)
                    } ?: Modifier,
                )
                .padding(end = dimensionResource(id = R.dimen.feature_size_16)),
            color = colorResource(id = R.color.feature_default_text_darkest),
            fontSize = dimensionResource(id = R.dimen.feature_size_16).value.sp,
            fontWeight = FontWeight.Bold,
        )
        // The weighted spacer takes all the leftover width, which pushes the action label to the
        // right end.
        Spacer(modifier = Modifier.weight(1f))
        headerActionViewBehavior?.let {
            Text(
                text = stringResource(id = headerActionViewBehavior.resourceId),
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.feature_size_8))
                    .clickable { headerActionViewBehavior.action() },
                color = Color(actionButtonTextColor),
                fontSize = dimensionResource(id = R.dimen.feature_text_size_too_small).value.sp,
            )
        }
    }
}
