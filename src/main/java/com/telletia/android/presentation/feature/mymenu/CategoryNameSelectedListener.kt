/*
 * Handles a name picked from the category list: the free-input entry opens the free-input dialog
 * through the view model, and any other name becomes the category.
 */
package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.presentation.feature.R

internal class CategoryNameSelectedListener(private val fragment: ManualCreateMyMenuFragment) : (String) -> Unit {

    override fun invoke(categoryName: String) {
        when (categoryName) {
            fragment.requireContext()
                .getString(R.string.feature_menu_category_free_input) -> fragment.viewModel.setIsShowCategoryFreeInputDialog(
                true
            )
            else -> fragment.viewModel.onUpdatedCategory(categoryName)
        }
    }
}
