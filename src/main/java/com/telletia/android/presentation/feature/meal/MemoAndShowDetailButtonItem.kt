/*
 * Renders one Groupie list row whose view is a ComposeView. The row shows either an add-memo
 * button or the memo text, each next to a see-detail link. Groupie inflates the layout from
 * getLayout, wraps it through initializeViewBinding, then calls bind, which sets the Compose
 * content inside the app theme. The memo and the two click callbacks come in through the
 * constructor as read-only values and are invoked from the composables on tap. The stable id and
 * hasSameContentAs are both derived from those same values, so the adapter treats a rebuilt item
 * with equal values as unchanged.
 */
package com.telletia.android.presentation.feature.meal

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.ComposeGroupieItemBinding
import com.telletia.android.presentation.feature.memo.list.MemoAndAllNutritionItem
import com.telletia.android.ui.theme.TelletiaTheme
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The stable id is the memo's hash widened to Long plus the memo callback's hash. A null memo
 * hashes to 0, so a null memo with a callback whose hash is 42 gets id 42. Widening before the
 * addition keeps the sum from wrapping at the Int range.
 */
class MemoAndShowDetailButtonItem(
    private val memoString: String?,
    private val openAllNutritionPage: () -> Unit,
    private val openMemoPage: () -> Unit,
) : BindableItem<ComposeGroupieItemBinding>(
    memoString.hashCode().toLong() + openMemoPage.hashCode()
) {
    override fun getLayout(): Int = R.layout.compose_groupie_item
    /**
     * Drives Groupie's diffing. Content matches only when the memo text and both callbacks compare
     * equal, so a callback that is not equal to the previous one counts as changed content even
     * when the memo is the same.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is MemoAndShowDetailButtonItem &&
                memoString == other.memoString &&
                openAllNutritionPage == other.openAllNutritionPage &&
                openMemoPage == other.openMemoPage
    }

    /**
     * Replaces the whole Compose content on every bind, so a recycled view is redrawn from this
     * item's values. The position argument is not used.
     */
    override fun bind(viewBinding: ComposeGroupieItemBinding, position: Int) {
        viewBinding.composeView.setContent {
            TelletiaTheme {
                // Memo text is reset whenever the item's inputs change
                var itemTextState by remember(memoString, openAllNutritionPage, openMemoPage) {
                    mutableStateOf(memoString)
                }
                val context = LocalContext.current

                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This see-detail link is shared by both branches. Because clickable comes
                    // before padding, taps on the padded area also open the nutrition page. The
                    // number in the dp dimension is reused as sp, so 10dp becomes 10.sp.
                    val showDetailSpan: @Composable () -> Unit = {
                        Text(
                            text = stringResource(id = R.string.feature_see_detail),
                            modifier = Modifier
                                .clickable { openAllNutritionPage() }
                                .padding(
                                    start = dimensionResource(id = R.dimen.feature_size_8),
                                    top = dimensionResource(id = R.dimen.feature_size_8),
                                    end = dimensionResource(id = R.dimen.feature_meal_top_item_horizon_padding),
                                    bottom = dimensionResource(id = R.dimen.feature_size_8),
                                ),
                            style = TextStyle(
                                color = colorResource(id = R.color.feature_default_text_darkest),
                                fontSize = dimensionResource(id = R.dimen.feature_text_size_too_small).value.sp,
                            ),
                        )
                    }
                    // Null and empty memos are handled the same way: with no text to show, the row
                    // offers the add-memo icon instead of the memo.
                    if (memoString.isNullOrEmpty()) {
                        IconButton(
                            modifier = Modifier.padding(
                                start = dimensionResource(id = R.dimen.feature_size_8),
                                top = dimensionResource(id = R.dimen.feature_size_8),
                                end = dimensionResource(id = R.dimen.feature_size_8),
                                bottom = dimensionResource(id = R.dimen.feature_size_8),
                            ),
                            onClick = { openMemoPage() },
                            content = {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_add_memo),
                                    contentDescription = stringResource(
                                        id = R.string.feature_accessibility_add_memo
                                    ),
                                )
                            }
                        )
                        // The weighted spacer takes all the leftover row width, which pushes the
                        // see-detail link to the end of the row.
                        Spacer(
                            modifier = Modifier.weight(1f)
                        )
                        showDetailSpan()
                    } else {
                        // When there is memo text, tapping anywhere on the memo area opens the
                        // memo page. The see-detail link is passed in as a composable slot, so
                        // MemoAndAllNutritionItem decides where it is placed.
                        MemoAndAllNutritionItem(
                            Modifier
                                .clickable { openMemoPage() }
                                .fillMaxWidth()
                                .padding(
                                    start = dimensionResource(id = R.dimen.feature_size_8),
                                    top = dimensionResource(id = R.dimen.feature_size_8),
                                    end = dimensionResource(id = R.dimen.feature_size_8),
                                    bottom = dimensionResource(id = R.dimen.feature_size_8),
                                ),
                            itemTextState,
                            3,
                            dimensionResource(id = R.dimen.feature_text_size_too_small).value.sp,
                            dimensionResource(id = R.dimen.feature_text_size_too_small).value.sp,
                            showDetailSpan,
                        )
                    }
                }
            }
        }
    }

    /**
     * This binding must match the layout returned by getLayout, since bind relies on its
     * composeView.
     */
    override fun initializeViewBinding(view: View) = ComposeGroupieItemBinding.bind(view)
}
