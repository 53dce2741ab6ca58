/*
 * Groupie item that only inflates empty_joined_team_item; bind sets no variables.
 */
package com.telletia.android.challenge.view

import com.telletia.android.R
import com.telletia.android.databinding.EmptyJoinedTeamItemBinding
import com.xwray.groupie.databinding.BindableItem

class EmptyJoinedTeamItem : BindableItem<EmptyJoinedTeamItemBinding>() {
    override fun bind(viewBinding: EmptyJoinedTeamItemBinding, position: Int) {

    }

    override fun getLayout(): Int {
        return R.layout.empty_joined_team_item
    }
}
