/*
 * Renders a Groupie list row that shows a text label and runs the supplied callback when its link
 * view is tapped.
 */
package com.telletia.android.meal

import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.FooterItemBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The row's id is the label's hash, so footers with equal labels share an id.
 */
data class FooterItem(
    private val label: String,
    private val onTap: () -> Unit
) : BindableItem<FooterItemBinding>(label.hashCode().toLong()) {

    override fun getLayout() = R.layout.footer_item

    override fun bind(viewBinding: FooterItemBinding, position: Int) {
        viewBinding.footerLabel.text = label
        viewBinding.footerLink.setOnClickListener { onTap() }
    }

    override fun initializeViewBinding(view: View): FooterItemBinding =
        FooterItemBinding.bind(view)
}
