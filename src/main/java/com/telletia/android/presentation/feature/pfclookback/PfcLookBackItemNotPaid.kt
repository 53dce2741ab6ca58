/*
 * A Groupie row that shows a fixed prompt about monthly PFC balance and calls onClick when the row
 * is tapped.
 */
package com.telletia.android.presentation.feature.pfclookback

import android.view.View
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeaturePfcLookBackItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class PfcLookBackItemNotPaid(
    private val onClick: () -> Unit,
) : BindableItem<FeaturePfcLookBackItemBinding>(R.layout.feature_pfc_look_back_item.toLong()) {
    override fun getLayout(): Int = R.layout.feature_pfc_look_back_item

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Lambdas compare by reference, so a new lambda passed on rebuild counts as changed
        // content and causes a rebind.
        return other is PfcLookBackItemNotPaid && this.onClick == other.onClick
    }

    override fun bind(viewBinding: FeaturePfcLookBackItemBinding, position: Int) {
        viewBinding.apply {
            message.text = "月間のPFCバランス達成状況を見る"
            root.setOnClickListener {
                this@PfcLookBackItemNotPaid.onClick()
            }
        }
    }

    override fun initializeViewBinding(view: View): FeaturePfcLookBackItemBinding {
        return FeaturePfcLookBackItemBinding.bind(view)
    }
}
