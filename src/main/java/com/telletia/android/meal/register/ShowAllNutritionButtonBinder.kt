/*
 * Binds the all-nutrition text button: its label follows isShowAllNutrition in the shared Compose
 * state, and its click goes to the view model.
 */
package com.telletia.android.meal.register

import androidx.compose.runtime.State
import androidx.constraintlayout.widget.ConstraintLayout
import com.telletia.android.R
import com.telletia.android.presentation.feature.databinding.FeatureTextButtonItemBinding
import com.telletia.android.presentation.feature.ui.bind

class ShowAllNutritionButtonBinder(private val state: State<EditableMealMenuDetailViewModel.UiState>, private val fragment: EditableMealMenuDetailFragment): (ConstraintLayout) -> Unit {
    /**
     * Because this reads state.value, Compose reruns it when the flag changes, so false shows the
     * show label and true shows the hide label.
     */
    override fun invoke(it: ConstraintLayout) {
        val binding = FeatureTextButtonItemBinding.bind(it)
        val string = if (state.value.isShowAllNutrition) {
            fragment.getString(R.string.feature_hide_all_nutrition)
        } else {
            fragment.getString(R.string.feature_show_all_nutrition)
        }

        binding.bind(
            string,
            ShowAllNutritionToggleAction(fragment)
        )
    }
}
