/*
 * Renders a section header row whose title is the tag string. The Groupie id is the tag's hashCode
 * widened to Long, so headers with equal text share an id.
 */
package com.telletia.android.meal.register

import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.SectionHeaderMyMenuBinding
import com.xwray.groupie.viewbinding.BindableItem

data class MyMenuHeaderItem(
    private val tag: String,
) : BindableItem<SectionHeaderMyMenuBinding>(tag.hashCode().toLong()) {

    override fun getLayout() = R.layout.section_header_my_menu

    override fun bind(viewBinding: SectionHeaderMyMenuBinding, position: Int) {
        viewBinding.tvTitle.text = tag
    }

    override fun initializeViewBinding(view: View): SectionHeaderMyMenuBinding {
        return SectionHeaderMyMenuBinding.bind(view)
    }
}
