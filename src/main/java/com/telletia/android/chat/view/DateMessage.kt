/*
 * Groupie item for a date row in the chat, and the layout reads message through item. Its item id
 * is the hash of the string id, so equal ids map to the same row.
 */
package com.telletia.android.chat.view

import com.telletia.android.R
import com.telletia.android.databinding.ItemDateMessageBinding
import com.xwray.groupie.databinding.BindableItem

data class DateMessage(
    private val id: String,
    val message: String
) : BindableItem<ItemDateMessageBinding>() {

    override fun getId() = id.hashCode().toLong()

    override fun getLayout() = R.layout.item_date_message

    override fun bind(viewBinding: ItemDateMessageBinding, position: Int) {
        viewBinding.item = this
    }
}
