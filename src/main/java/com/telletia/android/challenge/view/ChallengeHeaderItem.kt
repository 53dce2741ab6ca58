/*
 * Groupie item for a challenge list section header that can also be the header of an
 * ExpandableGroup. Two headers count as equal when they share headerResourceId, and the hash uses
 * that same value.
 */
package com.telletia.android.challenge.view

import com.telletia.android.R
import com.telletia.android.databinding.ChallengeHeaderItemBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.databinding.BindableItem

class ChallengeHeaderItem(
    val headerResourceId: Int
) : BindableItem<ChallengeHeaderItemBinding>(), ExpandableItem {

    /**
     * The id comes from the layout resource, so every instance of this class reports the same id.
     */
    override fun getId(): Long = layout.toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeHeaderItem) return false

        if (headerResourceId != other.headerResourceId) return false

        return true
    }

    override fun hashCode(): Int = headerResourceId.hashCode()

    override fun toString(): String {
        return "ChallengeHeaderItem(headerResourceId=$headerResourceId)"
    }

    override fun getLayout(): Int = R.layout.challenge_header_item

    override fun bind(viewBinding: ChallengeHeaderItemBinding, position: Int) {
        // Passes the item itself to the layout, which reads headerResourceId from it.
        viewBinding.item = this
    }

    private var onToggleListener: ExpandableGroup? = null

    /**
     * Groupie calls this when the item becomes the header of an ExpandableGroup, and the group is
     * kept in onToggleListener.
     */
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.onToggleListener = onToggleListener
    }
}
