/*
 * Opens the category picker over the fragment's activity, preselecting the current category and
 * sending the choice to CategoryNameSelectedListener.
 */
package com.telletia.android.presentation.feature.mymenu

import com.telletia.android.meal.MealConst
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.showSelectableListPopUp

/**
 * The state is captured once, so later UiState updates don't change the preselection.
 */
internal class CategorySelectClickListener(
    private val fragment: ManualCreateMyMenuFragment,
    private val state: ManualCreateMyMenuViewModel.UiState
) : () -> Unit {

    override fun invoke() {
        handleClick()
    }

    private fun handleClick() {
        fragment.requireActivity().showSelectableListPopUp(
            R.string.feature_select_category,
            state.myMenu.category,
            MealConst.mealTagListJp,
            CategoryNameSelectedListener(fragment)
        )
    }
}
