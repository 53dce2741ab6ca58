package com.telletia.android.meal.register

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.meal.register.data.api.mapper.convertMyMenuForNewCreate
import com.telletia.android.presentation.feature.meal.CreateMyMenuTypeChoiceDialog
import com.telletia.android.presentation.feature.meal.CreateMyMenuTypeChoiceDialogType
import com.telletia.android.presentation.feature.meal.IngredientNotReflectedAlertDialog
import com.telletia.android.presentation.feature.meal.allnutrition.MealMenuDetailAllNutritionList
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Compose content for the meal menu detail screen. It draws only the dialogs and the all-nutrition
 * list, and each one is shown while its flag in the view model's UI state is set.
 */
class MealMenuDetailContent(
    private val fragment: MealMenuDetailFragment,
    private val mealDetail: MealDetail,
): @Composable () -> Unit{

    @Composable
    override fun invoke() {
        // Collecting the state recomposes this content on every uiState change, so each dialog
        // appears and disappears with its flag.
        val uiState = fragment.viewModel.uiState.collectAsState().value
        // The first element of the pair opens the alert. The second is handed to settingPercentage
        // when that option is chosen.
        if (uiState.openIngredientNotReflectedAlert.first) {
            IngredientNotReflectedAlertDialog(
                onUpdateIngredientComposition = {
                    fragment.viewModel.updateIngredientCompositionMode(true)
                    fragment.viewModel.closeIngredientNotReflectedAlert()
                },
                onSettingPercentage = {
                    fragment.settingPercentage(uiState.openIngredientNotReflectedAlert.second)
                    fragment.viewModel.closeIngredientNotReflectedAlert()
                }
            )
        }
        if (uiState.openCreateMyMenuTypeChoiceDialog) {
            CreateMyMenuTypeChoiceDialog(
                clickCancel = {
                    fragment.viewModel.closeCreateMyMenuTypeDialog()
                },
                selected = { type ->
                    if (type == CreateMyMenuTypeChoiceDialogType.Manual) {
                        // Manual creation serializes a new my-menu built from this meal and opens
                        // the editor in manual mode.
                        val myMenu = mealDetail.convertMyMenuForNewCreate(true)
                        val adapter = ApiClient.jsonConverter.adapter(MyMenu::class.java)
                        var json: String? = null
                        try {
                            json = adapter.toJson(myMenu)
                        } catch (e: Exception) {
                            Timber.e("JsonParseError : " + e.message)
                        }
                        fragment.router.goToEditMyMenu(fragment, true, json!!)
                    } else if (type == CreateMyMenuTypeChoiceDialogType.Ingredient) {
                        // The work is launched in the fragment's lifecycle scope, so it is
                        // cancelled when that lifecycle is destroyed.
                        fragment.lifecycleScope.launch {
                            fragment.viewModel.goToCreateArrangeMyMenuPageIfEnable(mealDetail)
                        }
                    }
                }
            )
        }
        // A non-null list switches the screen to the all-nutrition view. Its back callback clears
        // the list and restores the title and buttons.
        val showAllNutritionShow = uiState.showAllNutritionShow
        if(showAllNutritionShow != null){
            MealMenuDetailAllNutritionList(nutritionList = showAllNutritionShow , onClockBack = {
            fragment.viewModel.clearShowAllNutrition()
            val supportActionbar = (fragment.requireActivity() as AppCompatActivity).supportActionBar
            supportActionbar?.setTitle(R.string.title_fragment_food_search_after)
            fragment.registerAndDeleteButtonVisibleHandling(mealDetail)
        })
            // This runs on every composition while the list is shown, so the title and the hidden
            // buttons are reapplied on each recomposition.
            val supportActionbar = (fragment.requireActivity() as AppCompatActivity).supportActionBar
            supportActionbar?.setTitle(R.string.feature_all_nutrition)

            fragment.binding.btnDelete.visibility = View.GONE
            fragment.binding.btnUpdate.visibility = View.GONE
        }

    }
}
