/*
 * Binds a banner notice's image into a Groupie list row, forwarding taps to the supplied callback
 * and hiding the row when the notice has no image URL.
 */
package com.telletia.android.ad

import android.view.View
import androidx.core.view.isGone
import com.telletia.android.R
import com.telletia.android.databinding.ItemAdvertisementBinding
import com.telletia.android.infra.api.response.BannerNotice
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter
import com.xwray.groupie.viewbinding.BindableItem

/**
 * 広告画像を表示するためのアイテム。
 */
data class AdItem(
    private val advertise: BannerNotice,
    private val onclick: () -> Unit
) : BindableItem<ItemAdvertisementBinding>(R.layout.item_advertisement.toLong()) {

    override fun getLayout() = R.layout.item_advertisement

    override fun bind(viewBinding: ItemAdvertisementBinding, position: Int) {
        with(ImageViewBindingAdapter) { viewBinding.image.loadImageWithCache(advertise.imageUrl) }
        viewBinding.image.setOnClickListener { onclick() }
        // An empty image URL collapses the whole advertisement container, not just the image; the
        // load above still runs with the empty URL.
        viewBinding.advertisementItem.isGone = advertise.imageUrl.isEmpty()
    }

    override fun initializeViewBinding(view: View) = ItemAdvertisementBinding.bind(view)
}
