package com.telletia.android.presentation.feature.menugroup

import android.view.View
import androidx.compose.material.MaterialTheme
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.ComposeGroupieItemBinding
import com.xwray.groupie.viewbinding.BindableItem

data class MenuGroupEmptyItem(
    val onTapCreate: () -> Unit
) : BindableItem<ComposeGroupieItemBinding>(R.layout.compose_groupie_item.toLong()) {

    override fun getLayout(): Int = R.layout.compose_groupie_item

    override fun bind(viewBinding: ComposeGroupieItemBinding, position: Int) {
        // Setting the content on each bind swaps in this item's current onTapCreate callback.
        viewBinding.composeView.setContent {
            MaterialTheme {
                MenuGroupEmptyItemLayout(onTapCreate)
            }
        }
    }

    override fun initializeViewBinding(view: View): ComposeGroupieItemBinding {
        return ComposeGroupieItemBinding.bind(view)
    }
}
