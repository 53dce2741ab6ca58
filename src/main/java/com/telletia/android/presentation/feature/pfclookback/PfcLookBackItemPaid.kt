/*
 * Draws one month's row in a Groupie list by hosting Compose UI inside a view-binding item.
 * Groupie inflates the layout, initializeViewBinding wraps it, and bind puts Compose content into
 * its composeView. That content is a clickable white rounded card: PfcItemList on the left, and
 * the month label with an arrow on the right. PfcItemList turns the PfcPercentages into three
 * label/value pairs and places them in guideline columns. PfcItem draws each pair as two annotated
 * text lines, and the month id plus hasSameContentAs decide when diffing rebinds a row.
 */
package com.telletia.android.presentation.feature.pfclookback

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.ComposeGroupieItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The item id is the month, so two items with equal percentages still get different ids.
 */
internal class PfcLookBackItemPaid(
    val month: Int,
    val pfc: PfcPercentages,
    private val onClick: () -> Unit // Also included in equality checks so we know when to update
) : BindableItem<ComposeGroupieItemBinding>(month.toLong()) {
    /**
     * The inflated layout must contain a composeView, because bind writes into
     * viewBinding.composeView.
     */
    override fun getLayout() = R.layout.compose_groupie_item

    /**
     * month, pfc and onClick are all compared here.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is PfcLookBackItemPaid && month == other.month && pfc == other.pfc && onClick == other.onClick

    /**
     * Each call runs setContent again, so a recycled view drops the previous row's composition and
     * shows only this item's month and pfc.
     */
    override fun bind(viewBinding: ComposeGroupieItemBinding, position: Int) {
        viewBinding.composeView.setContent {
            MaterialTheme {
                // 値が更新される度に再計算されるように設定
                val pfcState = remember(pfc.hashCode()) { mutableStateOf(pfc) }
                // This value is read but nothing below uses it.
                val context = LocalContext.current
                val topStartSize = dimensionResource(R.dimen.feature_meal_top_horizontal_margin)
                val topBottomSize = dimensionResource(R.dimen.feature_meal_top_vertical_margin)

                // Modifier order matters here: clickable comes first, so the outer padding is also
                // tappable. The background follows the outer padding, so that padding acts as a
                // margin outside the white card. The second padding then insets the content inside
                // the card.
                Row(
                    modifier = Modifier
                        .clickable { onClick.invoke() }
                        .padding(
                            start = topStartSize,
                            top = topBottomSize,
                            end = topStartSize,
                            bottom = topBottomSize
                        )
                        .background(Color.White, RoundedCornerShape(dimensionResource(R.dimen.feature_size_10)))
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.feature_size_4),
                            vertical = dimensionResource(R.dimen.feature_meal_top_item_vertical_padding)
                        ),
                    verticalAlignment = Alignment.Top
                ) {
                    // Lays out the PFC block and the month/arrow button side by side, with the
                    // block ending where the button starts.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // Scales the ambient text size into four sizes. For a 14sp default, they
                        // are 18.2, 15.4, 12.6 and 11.2sp.
                        val defaultTextSize = LocalTextStyle.current.copy().fontSize
                        val textSize = defaultTextSize * 1.3
                        val largeTextSize = defaultTextSize * 1.1
                        val mediumTextSize = defaultTextSize * 0.9
                        val smallTextSize = defaultTextSize * 0.8
                        val (pfcRef, buttonRef) = createRefs()
                        // The names shift by one step here: textSize goes in as largeTextSize,
                        // largeTextSize as middleTextUnit, and so on down to smallTextSize as
                        // verySmallTextSize.
                        PfcItemList(
                            modifier = Modifier
                                .constrainAs(pfcRef) {
                                    top.linkTo(parent.top)
                                    end.linkTo(buttonRef.start)
                                    start.linkTo(parent.start)
                                    bottom.linkTo(parent.bottom)
                                    // preferredWrapContent wraps the content but lets the block
                                    // shrink to fit between parent.start and the button, so long
                                    // values can't push the button off the card.
                                    width = Dimension.preferredWrapContent
                                },
                            pfc = pfcState.value,
                            largeTextSize = textSize,
                            middleTextUnit = largeTextSize,
                            smallTextSize = mediumTextSize,
                            verySmallTextSize = smallTextSize
                        )

                        Row(
                            modifier = Modifier
                                .constrainAs(buttonRef) {
                                    // Linking top and bottom to the PFC block centers the button
                                    // vertically on that block rather than on the whole card.
                                    top.linkTo(pfcRef.top)
                                    end.linkTo(parent.end)
                                    bottom.linkTo(pfcRef.bottom)
                                    // wrapContent keeps the button at its natural width, so only
                                    // the PFC block gives up space.
                                    width = Dimension.wrapContent
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shows the month number followed by the month suffix, so month 4
                            // renders as "4" plus that suffix.
                            Text(
                                text = "${month}月",
                                color = colorResource(id = R.color.feature_default_text_darkest),
                                fontSize = mediumTextSize
                            )
                            // A null contentDescription marks the arrow as decorative; the whole
                            // Row carries the click.
                            Icon(
                                imageVector = Icons.Default.ArrowForward,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(
                                        end = dimensionResource(R.dimen.feature_size_4)
                                    )
                                    .width(dimensionResource(R.dimen.feature_size_12)),
                                tint = colorResource(id = R.color.feature_default_text_darkest)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initializeViewBinding(view: View) = ComposeGroupieItemBinding.bind(view)
}

/**
 * Draws one nutrient as two centered lines. The first is the bold letter, then its name in the
 * smallest size. The second is the bold value in the accent color, then "/total%" in the small
 * size. item.first holds (letter, name) and item.second holds (value, total).
 */
@Composable
private fun PfcItem(
    modifier: Modifier = Modifier,
    item: Pair<Pair<String, String>, Pair<String, String>>,
    largeTextSize: TextUnit,
    middleTextUnit: TextUnit,
    smallTextSize: TextUnit,
    verySmallTextSize: TextUnit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.feature_default_text_darkest),
                        fontSize = middleTextUnit,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(item.first.first)
                }
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.feature_default_text_darkest),
                        fontSize = verySmallTextSize
                    )
                ) {
                    append(item.first.second)
                }
            }
        )
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.feature_color29b183),
                        fontSize = largeTextSize,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(item.second.first.toString())
                }
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.feature_default_text_darkest),
                        fontSize = smallTextSize
                    )
                ) {
                    // For a value of "30" and a total of "25", the second line reads "30/25%",
                    // with only "30" in the large accent style.
                    append("/${item.second.second}" + "%")
                }
            }
        )
    }
}

/**
 * Splits the width into three columns using four vertical guidelines at 1%, 34%, 67% and 100%. It
 * then places the P, F and C items in order.
 */
@Composable
private fun PfcItemList(
    modifier: Modifier = Modifier,
    pfc: PfcPercentages,
    largeTextSize: TextUnit,
    middleTextUnit: TextUnit,
    smallTextSize: TextUnit,
    verySmallTextSize: TextUnit
) {
    // Guideline offsets are fractions of this layout's width, so 0.01f keeps the first column just
    // off the left edge.
    val startOffset = 0.01f //左端の開始位置
    val endOffset = 1.00f //右端の開始位置
    ConstraintLayout(
        modifier = modifier
    ) {
        val (pText, fText, cText) = createRefs()
        val startGl = createGuidelineFromStart(startOffset) //1
        val endGl = createGuidelineFromStart(0.34f) //2
        val startGl2 = createGuidelineFromStart(0.67f) //3
        val endGl2 = createGuidelineFromStart(endOffset) //4
        // Each entry is ((letter, name), (value, total)), the shape PfcItem expects; list order
        // fixes which column each nutrient lands in.
        val pfcItems = listOf(
            Pair(Pair("P", "たんぱく質"), Pair(pfc.pValue, pfc.pTotal)),
            Pair(Pair("F", "脂質"), Pair(pfc.fValue, pfc.fTotal)),
            Pair(Pair("C", "炭水化物"), Pair(pfc.cValue, pfc.cTotal))
        )
        pfcItems.forEachIndexed { index, pair ->
            // Margins are resolved here because the constrainAs block is not composable
            val horizontalMarginSmall = dimensionResource(R.dimen.feature_size_4)
            val horizontalMarginBig = dimensionResource(R.dimen.feature_size_8)
            PfcItem(
                modifier = Modifier.constrainAs(
                    when (index) {
                        0 -> {
                            pText
                        }
                        1 -> {
                            fText
                        }
                        else -> {
                            cText
                        }
                    }
                ) {
                    width = Dimension.preferredWrapContent
                    // The first column runs from startGl to endGl, with a small gap before the
                    // middle. The middle column sits between endGl and startGl2, with the big
                    // margin on both sides. The last column starts a small gap after startGl2 and
                    // ends at endGl2. Each item is centered vertically in the parent.
                    if (index == 0) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(startGl)
                        end.linkTo(endGl, margin = horizontalMarginSmall)
                    } else if (index == 1) {
                        top.linkTo(parent.top)
                        start.linkTo(endGl, margin = horizontalMarginBig)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(startGl2, margin = horizontalMarginBig)
                    } else {
                        top.linkTo(parent.top)
                        end.linkTo(endGl2)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(startGl2, margin = horizontalMarginSmall)
                    }
                },
                item = pair,
                largeTextSize = largeTextSize,
                middleTextUnit = middleTextUnit,
                smallTextSize = smallTextSize,
                verySmallTextSize = verySmallTextSize
            )
        }
    }
}
