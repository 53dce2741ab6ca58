/*
 * Renders one scanned meal as a full-width white entry: a cropped thumbnail loaded with Coil, a
 * text column with an optional shared badge, the store name and the meal name, then a rounded
 * register button, with a divider underneath. All displayed data is read from the ScannedMealItem,
 * and the one action, a tap on the button, goes back to the caller through onRegisterTap.
 */
package com.telletia.android.presentation.feature.barcode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.telletia.android.domain.model.ScannedMealItem
import com.telletia.android.presentation.feature.R

/**
 * Holds no remembered state, so the caller owns the model and decides what a register tap does.
 */
@Composable
fun ScannedItem(model: ScannedMealItem, onRegisterTap: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.feature_colorWhite))
    ) {
        // Converts 80dp to whole pixels for the current density so Coil decodes the image at about
        // the displayed size; at density 1.33 this gives 106.4px, which toInt truncates to 106.
        val imageSize = LocalDensity.current.run { 80.dp.toPx().toInt() }

        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.feature_size_12))
        ) {
            // The placeholder and error drawables are the same icon, so an image that is still
            // loading looks the same as one that failed. The modifier sets no explicit size, so
            // the request size above is the only size given.
            AsyncImage(
                modifier =
                    Modifier
                        .padding(horizontal = dimensionResource(R.dimen.feature_size_8))
                        .wrapContentWidth(),
                model =
                    ImageRequest
                        .Builder(LocalContext.current)
                        .data(model.mealImage)
                        .placeholder(R.drawable.ic_no_image_data)
                        .error(R.drawable.ic_no_image_data)
                        .size(imageSize, imageSize)
                        .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )

            // The weight makes this column take whatever width is left after the image and the
            // fixed-width button are measured. This means long names are cut off with an ellipsis
            // instead of pushing the button out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The badge and its spacer appear only for shared menus; otherwise the store
                    // name starts at the column's left edge.
                    if (model.isSharedMenu) {
                        Text(
                            text = stringResource(R.string.feature_user_share_item),
                            fontSize = dimensionResource(R.dimen.feature_text_size_too_small).value.sp,
                            color = colorResource(R.color.feature_colorDefaultText),
                            modifier =
                                Modifier
                                    .background(color = colorResource(R.color.feature_colorYellowFA))
                                    .padding(
                                        horizontal = dimensionResource(R.dimen.feature_size_4),
                                        vertical = dimensionResource(R.dimen.feature_size_2),
                                    ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // Only the 4dp width matters here, as a horizontal gap between the badge
                        // and the store name.
                        Spacer(
                            Modifier
                                .width(dimensionResource(R.dimen.feature_size_4))
                                .height(dimensionResource(R.dimen.feature_size_1)),
                        )
                    }

                    // orEmpty turns a null store name into empty text, so the line is still laid
                    // out with its vertical padding.
                    Text(
                        text = model.mealStoreName.orEmpty(),
                        fontSize = dimensionResource(R.dimen.feature_text_size_too_small).value.sp,
                        color = colorResource(R.color.feature_colorDefaultText),
                        modifier =
                            Modifier.padding(
                                vertical = dimensionResource(R.dimen.feature_size_2),
                            ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The meal name gets up to two lines before an ellipsis, while the store line
                // above is limited to one.
                Text(
                    text = model.mealName,
                    fontSize = dimensionResource(R.dimen.feature_text_size_medium).value.sp,
                    color = colorResource(R.color.feature_colorDefaultText),
                    textAlign = TextAlign.Start,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Modifier order matters. The padding comes first, so the 8dp on each side stays
            // outside the tappable area. Clip comes before clickable and background, so both the
            // ripple and the fill follow the rounded shape. A 20dp radius is half the 40dp height,
            // which gives fully rounded ends.
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = dimensionResource(R.dimen.feature_size_8))
                        .width(width = 100.dp)
                        .height(height = 40.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .clickable { onRegisterTap() }
                        .background(color = colorResource(R.color.feature_color29b183))
                        .align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.feature_record),
                    fontSize = dimensionResource(R.dimen.feature_text_size_small).value.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.feature_colorWhite),
                )
            }
        }
        // The divider sits in the outer column, under the whole row.
        Divider(Modifier)
    }
}
