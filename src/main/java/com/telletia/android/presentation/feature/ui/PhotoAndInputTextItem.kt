/*
 * Renders a row with a photo plus editable menu and store name fields, an optional share or
 * don't-share toggle and an optional share tooltip. Edits go back out through onMenuNameChange and
 * onStoreNameChange, and photo taps through onTapPhoto. Toggle changes reach onShareChange and
 * dismissShareToolTips, and tooltip taps reach dismissShareToolTips. The diff methods decide when
 * Groupie rebinds or replaces the row: hint ids and callbacks play no part in either check. The
 * row's view is marked non-recyclable.
 */
package com.telletia.android.presentation.feature.ui

import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadUrlWithErrorResource

import android.view.View

import androidx.annotation.StringRes

import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeaturePhotoAndInputTextItemBinding
import com.telletia.android.ui.simpleTextWatcher
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

data class PhotoAndInputTextItem(
    private val imageUrl: String?,
    private var menuName: String,
    private var storeName: String,
    @StringRes private val hintMenuName: Int,
    @StringRes private val hintStoreName: Int,
    private val showShareChoice: Boolean,
    private val showMyMenuShareToolTips: Boolean,
    private val share: Boolean,
    private val onMenuNameChange: (String) -> Unit,
    private val onStoreNameChange: (String) -> Unit,
    private val onTapPhoto: () -> Unit,
    private val onShareChange: (Boolean) -> Unit,
    private val dismissShareToolTips: () -> Unit
) : BindableItem<FeaturePhotoAndInputTextItemBinding>() {
    override fun getLayout(): Int =
        R.layout.feature_photo_and_input_text_item

    /**
     * Hints and callbacks are left out, so a new item that differs only in a lambda or hint counts
     * as unchanged content and is not rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is PhotoAndInputTextItem
                && imageUrl == other.imageUrl
                && menuName == other.menuName
                && storeName == other.storeName
                && showShareChoice == other.showShareChoice
                && showMyMenuShareToolTips == other.showMyMenuShareToolTips
                && share == other.share
    }

    /**
     * Identity depends on menuName as well as imageUrl. An item whose menu name changed from
     * "Curry" to "Rice" is therefore a different item, not an update of the same one.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is PhotoAndInputTextItem
                && imageUrl == other.imageUrl
                && menuName == other.menuName
    }

    override fun bind(viewBinding: FeaturePhotoAndInputTextItemBinding, position: Int) {
        viewBinding.leftAlignPhoto.loadUrlWithErrorResource(
            imageUrl,
            R.drawable.icon_photo
        )

        // The watcher is registered before setText, and menuName is passed to simpleTextWatcher
        // along with the change callback.
        viewBinding.inputTextWithPhoto.addTextChangedListener(
            simpleTextWatcher(
                menuName,
                {
                    onMenuNameChange(it)
                }
            )
        )
        viewBinding.inputTextWithPhoto.setText(menuName)
        viewBinding.inputTextWithPhotoLayout.setHint(hintMenuName)

        viewBinding.inputStore.addTextChangedListener(
            simpleTextWatcher(
                storeName,
                {
                    onStoreNameChange(it)
                }
            )
        )
        viewBinding.inputStore.setText(storeName)
        viewBinding.inputStoreLayout.setHint(hintStoreName)

        if (showShareChoice) {
            viewBinding.toggleButtonShare.visibility = View.VISIBLE
            // The initial selection is made before the listener below is attached, so this check
            // does not call onShareChange during this bind.
            viewBinding.toggleButtonShare.check(
                if (share) R.id.button_share else R.id.button_not_share
            )
            // The listener runs on both check and uncheck events. onShareChange fires only for the
            // newly checked button, while dismissShareToolTips runs on every event.
            viewBinding.toggleButtonShare.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    when (checkedId) {
                        R.id.button_share -> onShareChange(true)
                        R.id.button_not_share -> onShareChange(false)
                    }
                }
                dismissShareToolTips()
            }
        } else {
            viewBinding.toggleButtonShare.visibility = View.GONE
        }

        viewBinding.leftAlignPhoto.setOnClickListener {
            onTapPhoto()
        }

        if (showMyMenuShareToolTips) {
            viewBinding.myMenuShareToolTip.visibility = View.VISIBLE
            viewBinding.myMenuShareToolTip.setOnClickListener {
                dismissShareToolTips()
            }
        } else {
            viewBinding.myMenuShareToolTip.visibility = View.GONE
        }
    }

    /**
     * Because the view is never recycled, listeners added in bind stay with this item's row and
     * are never carried into another item's row.
     */
    override fun isRecyclable() = false

    override fun initializeViewBinding(view: View): FeaturePhotoAndInputTextItemBinding {
        return FeaturePhotoAndInputTextItemBinding.bind(view)
    }
}
