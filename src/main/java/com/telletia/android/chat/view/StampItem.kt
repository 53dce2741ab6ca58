/*
 * A grid cell that gives a stamp's image URL and click action to its layout.
 */
package com.telletia.android.chat.view

import com.telletia.android.R
import com.telletia.android.databinding.StampItemBinding
import com.xwray.groupie.databinding.BindableItem

data class StampItem(
        val url: String,
        val onclick: () -> Unit
    ) : BindableItem<StampItemBinding>() {
        override fun getLayout(): Int = R.layout.stamp_item

        override fun bind(viewBinding: StampItemBinding, position: Int) {
            // No listener is set here; the layout gets the action through the bound item.
            viewBinding.item = this
        }
    }
