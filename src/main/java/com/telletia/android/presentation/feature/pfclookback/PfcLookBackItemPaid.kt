package com.telletia.android.presentation.feature.pfclookback

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.ComposeGroupieItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The item id is pfc.hashCode(), so two items with equal percentages get the same id whatever
 * their month.
 */
internal class PfcLookBackItemPaid(
    val month: Int,
    val pfc: PfcPercentages,
    private val onClick: () -> Unit // Also included in equality checks so we know when to update
) : BindableItem<ComposeGroupieItemBinding>(pfc.hashCode().toLong()) {
    override fun getLayout() = R.layout.compose_groupie_item

    /**
     * Only onClick is compared here; month and pfc do not enter this check.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is PfcLookBackItemPaid && onClick == other.onClick

    override fun bind(viewBinding: ComposeGroupieItemBinding, position: Int) {
        viewBinding.composeView.setContent {
            MaterialTheme {
                // 値が更新される度に再計算されるように設定
                val pfcState = remember(pfc.hashCode()) { mutableStateOf(pfc) }
                val context = LocalContext.current
                val topStartSize = dimensionResource(R.dimen.feature_meal_top_horizontal_margin)
                val topBottomSize = dimensionResource(R.dimen.feature_meal_top_vertical_margin)

                // Modifier order matters: clickable comes first, so the outer margin is tappable
                // too. The first padding is the margin outside the white rounded card, and the
                // second pads content inside it.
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
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // The scales give, for a 14sp default, 18.2sp, 15.4sp, 12.6sp and 11.2sp.
                        val defaultTextSize = LocalTextStyle.current.copy().fontSize
                        val textSize = defaultTextSize * 1.3
                        val largeTextSize = defaultTextSize * 1.1
                        val mediumTextSize = defaultTextSize * 0.9
                        val smallTextSize = defaultTextSize * 0.8
                        val (pfcRef, buttonRef) = createRefs()
                        PfcItemList(
                            modifier = Modifier
                                .constrainAs(pfcRef) {
                                    top.linkTo(parent.top)
                                    end.linkTo(buttonRef.start)
                                    start.linkTo(parent.start)
                                    bottom.linkTo(parent.bottom)
                                    // preferredWrapContent lets the list wrap its content but
                                    // shrink when needed, so it never runs under the month button
                                    // at its end.
                                    width = Dimension.preferredWrapContent
                                },
                            pfc = pfcState.value,
                            textSize = textSize,
                            largeTextSize = largeTextSize,
                            mediumTextSize = mediumTextSize,
                            smallTextSize = smallTextSize
                        )

                        Row(
                            modifier = Modifier
                                .constrainAs(buttonRef) {
                                    // Linking top and bottom to the list centres the button
                                    // vertically on it.
                                    top.linkTo(pfcRef.top)
                                    end.linkTo(parent.end)
                                    bottom.linkTo(pfcRef.bottom)
                                    width = Dimension.wrapContent
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "${month}月",
                                color = colorResource(id = R.color.feature_default_text_darkest),
                                fontSize = mediumTextSize
                            )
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
