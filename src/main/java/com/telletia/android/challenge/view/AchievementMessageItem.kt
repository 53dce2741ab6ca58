/*
 * Binds one achievement option row through data binding. The row carries a flag that marks it as
 * the currently chosen option. Its id comes from the option id's hash, which keeps rows stable
 * when the adapter is updated.
 */
package com.telletia.android.challenge.view

import com.telletia.android.R
import com.telletia.android.challenge.data.api.ChallengeOption
import com.telletia.android.databinding.ChallengeAchievementMessageItemBinding
import com.xwray.groupie.databinding.BindableItem

data class AchievementMessageItem(val option: ChallengeOption, val selectedOption: Boolean) :
  BindableItem<ChallengeAchievementMessageItemBinding>(option.id.hashCode().toLong()) {

  override fun getLayout(): Int {
    return R.layout.challenge_achievement_message_item
  }

  /**
   * The layout reads both the option and the selectedOption flag through this single item
   * variable.
   */
  override fun bind(viewBinding: ChallengeAchievementMessageItemBinding, position: Int) {
    viewBinding.item = this
  }

}
