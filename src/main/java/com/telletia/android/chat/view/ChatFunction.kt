/*
 * A Groupie list row showing one chat function with an icon and a name. Tapping its image runs the
 * supplied action, and the visibility flag shows or hides the row.
 */
package com.telletia.android.chat.view

import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.ItemChatFunctionBinding
import com.xwray.groupie.databinding.BindableItem

data class ChatFunction(
    val iconDrawableId: Int,
    val name: String,
    private val visibility: Boolean,
    val onClick: () -> Unit
) : BindableItem<ItemChatFunctionBinding>() {

    override fun getLayout(): Int = R.layout.item_chat_function

    override fun bind(viewBinding: ItemChatFunctionBinding, position: Int) {
        viewBinding.item = this
        viewBinding.chatFunctionImage.setOnClickListener {
            onClick()
        }
        // INVISIBLE hides the row but keeps its space in the layout, so the other rows stay where
        // they are.
        viewBinding.root.visibility = if (visibility) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
