/*
 * Groupie item for another member's post, and the layout reads every field, including the
 * seeUserInfo callback, through item. equals and hashCode use only id, so the lambda and the other
 * fields never take part in comparison.
 */
package com.telletia.android.chat.view

import com.telletia.android.R
import com.telletia.android.challenge.data.api.ChallengeMember
import com.telletia.android.databinding.ItemMessageBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Another member's text or photo post.
 */
data class Message(
    private val id: String,
    val imageUrl: String?,
    val message: String,
    val user: ChallengeMember,
    val date: String,
    val seeUserInfo: () -> Unit
) : BindableItem<ItemMessageBinding>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Message
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * A numeric id becomes the item id. A non-numeric id gives -1.
     */
    override fun getId(): Long = id.toLongOrNull() ?: -1L

    override fun getLayout(): Int = R.layout.item_message

    override fun bind(viewBinding: ItemMessageBinding, position: Int) {
        viewBinding.item = this
    }
}
