/*
 * A chat list row for a stamp sent by a member. Equality and the Groupie id both come from the
 * message id.
 */
package com.telletia.android.chat.view

import com.telletia.android.R
import com.telletia.android.challenge.data.api.ChallengeMember
import com.telletia.android.databinding.ItemStampMessageBinding
import com.xwray.groupie.databinding.BindableItem

data class StampMessage(
    private val id: String,
    val imageUrl: String?,
    val user: ChallengeMember,
    val date: String,
    val seeUserInfo: () -> Unit
) : BindableItem<ItemStampMessageBinding>() {

    // Messages are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StampMessage

        // Image, user, date and callback are ignored, so two rows with the same id compare equal.
        if (id != other.id) return false

        return true
    }

    override fun getId(): Long {
        // This gives Groupie a numeric identity; "42" becomes 42, and any id that is not a number
        // becomes -1.
        return id.toLongOrNull() ?: -1L
    }

    override fun getLayout(): Int = R.layout.item_stamp_message

    override fun bind(viewBinding: ItemStampMessageBinding, position: Int) {
        viewBinding.item = this
    }
}
