/*
 * Shows a partner banner image in a Groupie list row with a new-badge driven by hasNew(), and
 * reports taps with the banner's link and logo URLs.
 */
package com.telletia.android.ad

import android.view.View
import androidx.core.view.isVisible
import com.telletia.android.R
import com.telletia.android.databinding.PartnerBannerItemBinding
import com.telletia.android.infra.api.response.TopBannerInfo
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter
import com.xwray.groupie.viewbinding.BindableItem

class PartnerBannerItem(
    private val bannerInfo: TopBannerInfo,
    private val onClick: (url: String, logoUrl: String) -> Unit,
) : BindableItem<PartnerBannerItemBinding>() {
    override fun getLayout() = R.layout.partner_banner_item

    override fun bind(viewBinding: PartnerBannerItemBinding, position: Int) {
        with(ImageViewBindingAdapter) { viewBinding.partnerBanner.loadImageWithCache(bannerInfo.imageUrl) }
        // A missing logo URL is passed to onClick as an empty string, so the callback always
        // receives two non-null strings.
        viewBinding.partnerBanner.setOnClickListener { onClick(bannerInfo.url, bannerInfo.logoUrl ?: "") }
        viewBinding.partnerBannerBadge.isVisible = bannerInfo.hasNew()
    }

    override fun initializeViewBinding(view: View): PartnerBannerItemBinding = PartnerBannerItemBinding.bind(view)
}
