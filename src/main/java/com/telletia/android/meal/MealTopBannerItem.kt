/*
 * Shows partner banners inside a meal-screen row as a nested two-column grid. The TopBannerInfo
 * list becomes child items through intoPartnerBannerItems, and each banner click's URL and key are
 * passed on to the caller.
 */
package com.telletia.android.meal

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.telletia.android.R
import com.telletia.android.ad.intoPartnerBannerItems
import com.telletia.android.databinding.MealTopBannerItemBinding
import com.telletia.android.infra.api.response.TopBannerInfo
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

data class MealTopBannerItem(
    private val partnerItems: List<TopBannerInfo>,
    private val onItemClick: (clickUrl: String, key: String?) -> Unit
) : BindableItem<MealTopBannerItemBinding>(R.layout.meal_top_banner_item.toLong()) {

    override fun getLayout() = R.layout.meal_top_banner_item

    /**
     * One child adapter per item instance, kept across bind calls; update replaces its contents
     * each time.
     */
    private val partnerAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    override fun bind(viewBinding: MealTopBannerItemBinding, position: Int) {
        val manager = GridLayoutManager(
            viewBinding.root.context,
            2
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A lone banner spans both columns; with two or more, each takes one column,
                    // e.g. three banners fill one row of two and half of the next.
                    return if (partnerItems.size == 1) 2 else 1
                }
            }
        }

        with(viewBinding.partnerBannerList) {
            layoutManager = manager
            adapter = partnerAdapter
            partnerAdapter.update(partnerItems.intoPartnerBannerItems { url, key -> onItemClick(url, key) })
        }
    }

    override fun initializeViewBinding(view: View): MealTopBannerItemBinding =
        MealTopBannerItemBinding.bind(view)
}
