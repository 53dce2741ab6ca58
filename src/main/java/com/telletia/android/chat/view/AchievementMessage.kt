/*
 * Groupie item that binds itself to the achievement-message row, and the layout reads every field
 * through item.
 */
package com.telletia.android.chat.view

import com.telletia.android.R
import com.telletia.android.databinding.ItemAchievementMessageBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * A member reached the team's goal: the message, its picture and the member's icon.
 */
data class AchievementMessage(
    private val id: String,
    val message: String,
    val imageUrl: String,
    val userImageUrl: String
) : BindableItem<ItemAchievementMessageBinding>() {

    /**
     * Equal string ids give equal item ids, so a re-created item for the same post counts as the
     * same row.
     */
    override fun getId() = id.hashCode().toLong()

    override fun getLayout() = R.layout.item_achievement_message

    override fun bind(viewBinding: ItemAchievementMessageBinding, position: Int) {
        viewBinding.item = this
    }
}
