/*
 * A Groupie list row for a chat system message, whose layout reads its text through the bound
 * item.
 */
package com.telletia.android.chat.view

import com.telletia.android.R
import com.telletia.android.databinding.ItemSystemMessageBinding
import com.xwray.groupie.databinding.BindableItem

data class SystemMessage(
    private val id: String,
    val message: String) : BindableItem<ItemSystemMessageBinding>() {

    /**
     * Equal id strings always give equal row ids, since the Long is widened from the string's Int
     * hash.
     */
    override fun getId() = id.hashCode().toLong()

    override fun getLayout() = R.layout.item_system_message

    override fun bind(viewBinding: ItemSystemMessageBinding, position: Int) {
        // Binding hands the whole item to the layout, which reads message from it.
        viewBinding.item = this
    }
}
