/*
 * Groupie grid item that puts one challenge theme and its click callback into challenge_view_item,
 * exposing itself to the layout as the item variable.
 */
package com.telletia.android.challenge.view

import com.telletia.android.R
import com.telletia.android.challenge.data.api.ChallengeTheme
import com.telletia.android.databinding.ChallengeViewItemBinding
import com.xwray.groupie.databinding.BindableItem

class ChallengeViewItem(
    val challengeTheme: ChallengeTheme,
    val onclick: () -> Unit) : BindableItem<ChallengeViewItemBinding>(challengeTheme.id.hashCode().toLong()) {
    override fun bind(viewBinding: ChallengeViewItemBinding, position: Int) {
       viewBinding.item = this
    }

    override fun getLayout(): Int {
        return R.layout.challenge_view_item
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChallengeViewItem

        if (challengeTheme.id != other.challengeTheme.id) return false

        return true
    }

    override fun hashCode(): Int {
        return challengeTheme.hashCode() * 31 + onclick.hashCode()
    }

    override fun toString(): String {
        return "ChallengeViewItem(challengeTheme=$challengeTheme, onclick=$onclick)"
    }

    /**
     * Takes half the grid: with spanCount 4 each item spans 2, giving two per row; odd counts
     * round down, so 3 gives 1.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 2
    }
}
