/*
 * Wraps a titled tap action as a Groupie list row: Groupie creates the binding through getLayout
 * and initializeViewBinding, and bind passes the title and callback to the binding's bind
 * extension.
 */
package com.telletia.android.presentation.feature.ui

import android.view.LayoutInflater
import android.view.View

import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureTextButtonItemBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The row id comes from the title's hash, so rows with equal titles share an id.
 */
data class TextButtonItem(private val title: String, private val onTap: () -> Unit) : BindableItem<FeatureTextButtonItemBinding>(title.hashCode().toLong()) {
    override fun getLayout(): Int = R.layout.feature_text_button_item

    override fun bind(viewBinding: FeatureTextButtonItemBinding, position: Int) {
        viewBinding.bind(title, onTap)
    }

    override fun initializeViewBinding(view: View): FeatureTextButtonItemBinding {
        return FeatureTextButtonItemBinding.bind(view)
    }

    companion object {
        /**
         * Inflates with no parent and leaves the view unattached.
         */
        fun callViewFactory(layoutInflater: LayoutInflater): FeatureTextButtonItemBinding {
            return FeatureTextButtonItemBinding.inflate(layoutInflater, null, false)
        }
    }
}
