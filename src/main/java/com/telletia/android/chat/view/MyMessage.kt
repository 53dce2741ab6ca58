/*
 * Groupie item for the user's own post, and the layout reads every field through item. equals and
 * hashCode compare id_2 alone, so the text, image, date and isStamp do not affect equality.
 */
package com.telletia.android.chat.view

import com.telletia.android.R
import com.telletia.android.databinding.ItemMyMessageBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * The user's own post: text, photo or stamp. id_2 is the post id (getId() is Groupie's item id).
 */
data class MyMessage(
    val id_2: String,
    val imageUrl: String?,
    val message: String,
    val date: String,
    val isStamp: Boolean
) : BindableItem<ItemMyMessageBinding>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MyMessage
        return id_2 == other.id_2
    }

    override fun hashCode(): Int = id_2.hashCode()

    /**
     * For example, "123" gives 123. A non-numeric id gives -1, so all such items share one item
     * id.
     */
    override fun getId(): Long = id_2.toLongOrNull() ?: -1L

    override fun getLayout(): Int = R.layout.item_my_message

    override fun bind(viewBinding: ItemMyMessageBinding, position: Int) {
        viewBinding.item = this
    }
}
