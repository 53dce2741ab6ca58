/*
 * Groupie list item that loads a banner image from a URL into its view binding and runs a callback
 * when the row is tapped.
 */
package com.telletia.android.presentation.feature.meal

import android.view.View
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureImagePrBannerItemBinding
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImage
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The layout id doubles as the item id, so every banner shares one id and diffing compares them
 * only through hasSameContentAs.
 */
class ImagePrBannerItem(
  private val imageUrl : String,
  private val onClick : () -> Unit,
) : BindableItem<FeatureImagePrBannerItemBinding>(R.layout.feature_image_pr_banner_item.toLong()) {

  override fun getLayout() = R.layout.feature_image_pr_banner_item

  /**
   * Lambdas compare by reference, so a new onClick instance with the same URL still counts as
   * changed content and causes a rebind.
   */
  override fun hasSameContentAs(other : Item<*>) : Boolean = other is ImagePrBannerItem &&
    this.imageUrl == other.imageUrl &&
    this.onClick == other.onClick

  override fun bind(viewBinding: FeatureImagePrBannerItemBinding, position: Int) {
    viewBinding.bannerImage.loadImage(imageUrl)
    // The listener is reset on each bind, so a recycled view calls this item's callback.
    viewBinding.root.setOnClickListener { onClick() }
  }

  override fun initializeViewBinding(view: View): FeatureImagePrBannerItemBinding =
    FeatureImagePrBannerItemBinding.bind(view)
}
