/*
 * Builds a Groupie data-binding list row for a team, handing itself to the layout so the layout
 * can read the team and the click callback. Equality compares only the team's id, name,
 * description and unread count, so the callback never makes two rows differ.
 */
package com.telletia.android.challenge.view

import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.databinding.ChallengeJoinedItemBinding
import com.xwray.groupie.databinding.BindableItem

data class ChallengeJoinedItem(
    val team: ChallengeTeam,
    val onclick: () -> Unit,
) : BindableItem<ChallengeJoinedItemBinding>() {
    override fun getId(): Long {
        // A null or non-numeric id falls back to NO_ID; for example "42" gives 42 but "abc" gives
        // NO_ID.
        return team.id?.toLongOrNull() ?: RecyclerView.NO_ID
    }

    override fun bind(viewBinding: ChallengeJoinedItemBinding, position: Int) {
        viewBinding.item = this
    }

    override fun getLayout(): Int {
        return R.layout.challenge_joined_item
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Takes half the grid span, so a span count of 4 gives 2 columns, and an odd count rounds
        // down, so 3 gives 1.
        return spanCount / 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChallengeJoinedItem

        if (team.id != other.team.id) return false
        if (team.name != other.team.name) return false
        if (team.description != other.team.description) return false
        if (team.unreadCount != other.team.unreadCount) return false
        return true
    }
}
