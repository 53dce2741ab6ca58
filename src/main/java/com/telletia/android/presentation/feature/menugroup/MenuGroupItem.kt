/*
 * Shows one menu group as a row in a Groupie list, drawing the row with Compose inside a
 * view-binding layout. Groupie matches rows by the menu group id passed to BindableItem, and it
 * calls hasSameContentAs to decide whether a matched row must be bound again. bind puts
 * MenuGroupItemLayout into the row's ComposeView. That layout shows the group's image or a
 * placeholder, its name and an arrow. A tap or long press sends the group id to the callbacks, and
 * a tap also sends the name.
 */
package com.telletia.android.presentation.feature.menugroup

import android.view.View

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.telletia.android.infra.api.response.MenuGroupResponse
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.ComposeGroupieItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 *         onTapItem  : クリックイベント
 *         onLongTabItem  : 長押しクリックイベント
 */

data class MenuGroupItem(
    val menuGroupSummary: MenuGroupResponse,
    private val onTapItem: (Long, String) -> Unit,
    private val onLongTabItem: ((Long) -> Unit)?
) : BindableItem<ComposeGroupieItemBinding>(menuGroupSummary.menuGroupId) {

    /**
     * The layout must hold a ComposeView with the id composeView, because bind reaches it through
     * viewBinding.composeView.
     */
    override fun getLayout(): Int = R.layout.compose_groupie_item

    override fun bind(viewBinding: ComposeGroupieItemBinding, position: Int) {
        // Each bind replaces the earlier content of the ComposeView, so a recycled view draws the
        // summary of its new item instead of the old one.
        viewBinding.composeView.setContent {
            MaterialTheme {
                // Keyed on the summary, so the state is made again only when bind passes a
                // different summary. A rebind with an equal summary keeps the existing state.
                val itemState = remember(menuGroupSummary) { mutableStateOf(menuGroupSummary) }
                MenuGroupItemLayout(
                    menuGroupSummary = itemState.value,
                    onTapItem = onTapItem,
                    onLongTabItem = onLongTabItem
                )
            }
        }
    }

    /**
     * Groupie calls this on the inflated view to make the binding that bind then receives.
     */
    override fun initializeViewBinding(view: View): ComposeGroupieItemBinding {
        return ComposeGroupieItemBinding.bind(view)
    }

    /**
     * Groupie calls this only for items whose ids match. For example, the same id with a changed
     * name gives false, and the row is bound again. A non-MenuGroupItem gives null, which never
     * equals the non-null summary, so the result is false.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? MenuGroupItem)?.menuGroupSummary == this.menuGroupSummary
    }

    // Equality considers only the summary, not the callbacks
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check means an item of any other class never counts as equal, even when it
        // holds the same summary.
        if (javaClass != other?.javaClass) return false
        other as MenuGroupItem
        if (menuGroupSummary != other.menuGroupSummary) return false
        return true
    }

    /**
     * Only the id goes into the hash. Two items with the same id but different summaries therefore
     * share a hash code and still compare unequal.
     */
    override fun hashCode(): Int {
        return menuGroupSummary.menuGroupId.hashCode() * 31
    }
}

@Composable
fun MenuGroupItemLayout(
    menuGroupSummary: MenuGroupResponse,
    onTapItem: (Long, String) -> Unit,
    onLongTabItem: ((Long) -> Unit)?
) {
    // A long press does nothing when onLongTabItem is null. A tap always calls onTapItem with the
    // id and name from the summary the handler was keyed on.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(menuGroupSummary) {
                // Keyed on the summary: rows are reused by position, so when a row shows another
                // group (after a delete, or a recycled view), the handler restarts with that group.
                detectTapGestures(onLongPress = {
                    onLongTabItem?.also { onLongTabItem.invoke(menuGroupSummary.menuGroupId) }
                }, onTap = {
                    onTapItem(menuGroupSummary.menuGroupId, menuGroupSummary.menuGroupName)
                })
            }
            .padding(
                horizontal = dimensionResource(id = R.dimen.feature_size_10),
                vertical = dimensionResource(id = R.dimen.feature_size_4)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        menuGroupSummary.imageUrl.also { imageUrl ->
            when {
                // A null or empty URL falls through to the placeholder, so every row keeps an
                // image slot of the same shape at the start.
                !imageUrl.isNullOrEmpty() -> {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.feature_size_54))
                            .clip(RoundedCornerShape(5.4.dp))
                    )
                }
                else -> {
                    // The size here is the literal 54.dp, while the loaded image takes its size
                    // from a dimension resource.
                    Image(
                        painter = painterResource(
                            id = com.telletia.android.presentation.feature.R.drawable.ic_no_image_data
                        ),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(54.dp)
                            .clip(RoundedCornerShape(5.4.dp))
                    )
                }
            }
        }
        // weight(1f) gives the name all the width left between the image and the arrow. A long
        // name wraps to two lines and then ends in an ellipsis. The font size takes the number
        // from the dimension and reuses it as sp, so a value of 16 becomes 16.sp.
        Text(
            text = menuGroupSummary.menuGroupName,
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = dimensionResource(id = R.dimen.feature_size_10),
                    top = 0.dp, end = 0.dp, bottom = 0.dp
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = colorResource(id = R.color.feature_colorDefaultText),
                fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp
            )
        )
        // The arrow is drawn only and has no content description. Its fixed width plus horizontal
        // padding keeps the text's share of the row the same on every row.
        Icon(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = null,
            tint = colorResource(R.color.feature_default_text_darkest),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.feature_size_10),
                    vertical = 0.dp
                )
                .width(dimensionResource(id = R.dimen.feature_size_36))
        )
    }
}
