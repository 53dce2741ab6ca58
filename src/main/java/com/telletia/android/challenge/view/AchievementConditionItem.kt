/*
 * Binds one achievement condition into its data-binding row by exposing itself as the layout's
 * item variable. The row id comes from the condition id's hash, while equality depends on the
 * whole condition. A list diff therefore treats a changed condition with the same id as the same
 * row with new content.
 */
package com.telletia.android.challenge.view

import com.telletia.android.R
import com.telletia.android.challenge.data.api.ChallengeAchievementCondition
import com.telletia.android.databinding.ChallengeAchievementConditionItemBinding
import com.xwray.groupie.databinding.BindableItem

data class AchievementConditionItem(
    val option: ChallengeAchievementCondition
) : BindableItem<ChallengeAchievementConditionItemBinding>(option.id.hashCode().toLong()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementConditionItem) return false
        if (option != other.option) return false
        return true
    }

    override fun hashCode(): Int {
        return option.hashCode()
    }

    override fun bind(viewBinding: ChallengeAchievementConditionItemBinding, position: Int) {
        viewBinding.item = this
    }

    override fun getLayout(): Int = R.layout.challenge_achievement_condition_item

}
