/*
 * Shows one card in a Groupie list with a message, an optional title, and optional background and
 * icon images loaded from URL strings, and hands taps on the whole card to a callback. The adapter
 * matches old and new rows through isSameAs and hasSameContentAs, which both compare the same four
 * display fields. It then calls bind on the binding made by initializeViewBinding.
 */
package com.telletia.android.presentation.feature.bazooka

import android.net.Uri
import android.view.View
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureBazookaCardItemBinding
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImage
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The layout resource id is also passed as the item id, so every card of this type gets the same
 * id, and isSameAs below decides identity instead.
 */
class BazookaCardItem(
  private val backgroundImageUrl: String?,
  private val iconImageUrl: String?,
  private val title: String?,
  private val message: String,
  private val onClick: () -> Unit
) : BindableItem<FeatureBazookaCardItemBinding>(R.layout.feature_bazooka_card_item.toLong()) {

  override fun getLayout(): Int = R.layout.feature_bazooka_card_item

  /**
   * onClick is left out of both checks, so a card whose only change is its callback counts as
   * unchanged.
   */
  override fun hasSameContentAs(other: Item<*>): Boolean = other is BazookaCardItem &&
    title == other.title &&
    backgroundImageUrl == other.backgroundImageUrl &&
    message == other.message &&
    iconImageUrl == other.iconImageUrl

  override fun isSameAs(other: Item<*>): Boolean = other is BazookaCardItem &&
    title == other.title &&
    backgroundImageUrl == other.backgroundImageUrl &&
    message == other.message &&
    iconImageUrl == other.iconImageUrl

  override fun bind(viewBinding: FeatureBazookaCardItemBinding, position: Int) {
    viewBinding.message.text = message
    // A null URL skips loading and leaves whatever image the reused view already held.
    if (backgroundImageUrl != null) {
      viewBinding.backgroundImage.loadImage(Uri.parse(backgroundImageUrl))
    }
    if (iconImageUrl != null) {
      viewBinding.iconImage.loadImage(Uri.parse(iconImageUrl))
    }
    if (backgroundImageUrl != null) {
      viewBinding.backgroundImage.loadImage(Uri.parse(backgroundImageUrl))
    }
    // A null title sets the text view to empty.
    viewBinding.title.text = title
    viewBinding.root.setOnClickListener { onClick() }
  }

  override fun initializeViewBinding(view: View): FeatureBazookaCardItemBinding {
    return FeatureBazookaCardItemBinding.bind(view)
  }
}
