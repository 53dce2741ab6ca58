/*
 * Groupie item for one button of the send picker. Its Groupie id is buttonId, which it passes to
 * the BindableItem constructor.
 */
package com.telletia.android.chat.view

import com.telletia.android.R
import com.telletia.android.databinding.ItemSendFunctionBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * A button of the send picker (text, photo, stamp); icon switches to the focused icon when chosen.
 */
class SendFunction(
    val iconDrawableId: Int,
    val iconFocusedDrawableId: Int,
    val buttonId: Int,
    onButtonClick: () -> Unit
) : BindableItem<ItemSendFunctionBinding>(buttonId.toLong()) {

    /**
     * Mutable, so a caller can set iconFocusedDrawableId when this button is chosen. It starts as
     * the plain icon, and a changed value shows only after the item is bound again.
     */
    var icon: Int = iconDrawableId

    val onClick: () -> Unit = onButtonClick

    override fun getLayout(): Int = R.layout.item_send_function

    override fun bind(viewBinding: ItemSendFunctionBinding, position: Int) {
        viewBinding.item = this
    }
}
