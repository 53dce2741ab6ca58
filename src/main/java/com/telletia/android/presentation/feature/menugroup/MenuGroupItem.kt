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

/**
 *         onTapItem  : クリックイベント
 *         onLongTabItem  : 長押しクリックイベント
 */

data class MenuGroupItem(
    val menuGroupSummary: MenuGroupResponse,
    private val onTapItem: (Long, String) -> Unit,
    private val onLongTabItem: ((Long) -> Unit)?
) : BindableItem<ComposeGroupieItemBinding>(menuGroupSummary.menuGroupId) {

    override fun getLayout(): Int = R.layout.compose_groupie_item

    override fun bind(viewBinding: ComposeGroupieItemBinding, position: Int) {
        // setContent runs on every bind and replaces whatever this recycled view showed before.
        viewBinding.composeView.setContent {
            MaterialTheme {
                // Keyed on the summary, so binding a different summary starts from the new value
                // instead of keeping the old one.
                val itemState = remember(menuGroupSummary) { mutableStateOf(menuGroupSummary) }
                MenuGroupItemLayout(
                    menuGroupResponse = itemState.value,
                    onTapItem = onTapItem,
                    onLongTabItem = onLongTabItem
                )
            }
        }
    }

    override fun initializeViewBinding(view: View): ComposeGroupieItemBinding {
        return ComposeGroupieItemBinding.bind(view)
    }

    /**
     * Only the summary is compared, so an item whose callbacks alone changed is not rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? MenuGroupItem)?.menuGroupSummary == this.menuGroupSummary
    }

    // Equality considers only the summary, not the callbacks
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MenuGroupItem
        if (menuGroupSummary != other.menuGroupSummary) return false
        return true
    }

    /**
     * Hashes only menuGroupId, the same id passed to BindableItem, so items sharing an id share a
     * hash even when their summaries differ.
     */
    override fun hashCode(): Int {
        return menuGroupSummary.menuGroupId.hashCode() * 31
    }
}
