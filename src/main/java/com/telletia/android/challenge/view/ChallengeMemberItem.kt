/*
 * Builds a Groupie data-binding row for one challenge member, binding itself to the
 * item_team_member layout.
 */
package com.telletia.android.challenge.view

import com.telletia.android.R
import com.telletia.android.challenge.data.api.ChallengeMember
import com.telletia.android.databinding.ItemTeamMemberBinding
import com.xwray.groupie.databinding.BindableItem

data class ChallengeMemberItem(
    val challengeMember: ChallengeMember,
) : BindableItem<ItemTeamMemberBinding>() {
    override fun getId(): Long {
        // The member id, converted with toLong(), serves as the row's stable id when Groupie diffs
        // the list.
        return challengeMember.id.toLong()
    }

    override fun bind(viewBinding: ItemTeamMemberBinding, position: Int) {
        viewBinding.item = this
    }

    override fun getLayout(): Int {
        return R.layout.item_team_member
    }

    /**
     * Two rows are equal when their members are equal, so content changes are judged by
     * ChallengeMember's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeMemberItem) {
            return false
        }

        val jsonObject = other

        if (challengeMember != jsonObject.challengeMember) {
            return false
        }

        return true
    }
}
