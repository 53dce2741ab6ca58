/*
 * Builds the Compose parts of the meal menu detail screens. The editable content collects the view
 * model's uiState and draws one input row per nutrient. Each row is wired to small function
 * classes that forward edits, toggles and calculations back to that same view model, and the
 * resulting state changes recompose the rows. The nested content used with MealMenuDetailFragment
 * reacts to flags in that fragment's uiState by opening the ingredient alert, the my-menu type
 * choice dialog or the full nutrition list, and it sets the action bar and the fragment's buttons
 * to match.
 */
package com.telletia.android.meal.register

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.domain.model.getSortedNutritionInfoList
import com.telletia.android.domain.model.getSortedNutritionInfoListWithoutSub
import com.telletia.android.domain.model.getWithNutritionInfo
import com.telletia.android.meal.register.data.api.mapper.convertMyMenuForNewCreate
import com.telletia.android.presentation.feature.meal.CreateMyMenuTypeChoiceDialog
import com.telletia.android.presentation.feature.meal.CreateMyMenuTypeChoiceDialogType
import com.telletia.android.presentation.feature.meal.IngredientNotReflectedAlertDialog
import com.telletia.android.presentation.feature.meal.allnutrition.MealMenuDetailAllNutritionList
import com.telletia.android.presentation.feature.meal.mealdetailnutritionitem.SaltNutritionInputEditableItem
import com.telletia.android.presentation.feature.meal.mealdetailnutritionitem.SimpleNutritionInputEditableItem
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds only the fragment; every value it shows is read from the fragment's view model uiState.
 */
class MealMenuDetailContent(private val fragment: EditableMealMenuDetailFragment) {
    @Composable
    fun Content() {
        // Because the state is collected here, each read of state.value below triggers
        // recomposition when uiState emits.
        val state = fragment.viewModel.uiState.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The list without sub entries is used unless isShowAllNutrition is set; the button at
            // the end of the column calls onClickShowAllNutrition to change that flag.
            val list = if (state.value.isShowAllNutrition) {
                getSortedNutritionInfoList()
            } else {
                getSortedNutritionInfoListWithoutSub()
            }
            list.forEach { info ->
                // Sugar and fiber offer an auto-calculate action
                val calculationInformation = when (info) {
                    NutritionInfo.Sugar -> Pair(
                        fragment.getString(R.string.feature_auto_calculate),
                        SugarCalculationProvider(fragment)
                    )
                    NutritionInfo.Fiber -> Pair(
                        fragment.getString(R.string.feature_auto_calculate),
                        FiberCalculationProvider(fragment)
                    )
                    else -> null
                }

                // A nutrient with no editing string shows as an empty string rather than null;
                // nowValue is also the remember key, so the row's value is re-read whenever that
                // text changes.
                val nowValue = state.value.editingStrings.nowNutrition.getWithNutritionInfo(info) ?: ""
                val value = remember(info, nowValue) {
                    state.value.editingStrings.nowNutrition.getWithNutritionInfo(info) ?: ""
                }
                // Salt gets its own row, which carries the sodium string, the current salt display
                // type and three handlers but no calculation pair; every other nutrient uses the
                // simple row, where calculationInformation is null except for sugar and fiber.
                if (info == NutritionInfo.Salt) {
                    SaltNutritionInputEditableItem(
                        value,
                        state.value.editingStrings.sodiumValue,
                        fragment.viewModel.uiState.value.nowShowSaltType,
                        SaltTypeToggleAction(fragment),
                        SaltValueChangeHandler(fragment),
                        SodiumValueChangeHandler(fragment)
                    )
                } else {
                    SimpleNutritionInputEditableItem(
                        info,
                        value,
                        calculationInformation,
                        NutritionValueChangeHandler(fragment, info)
                    )
                }
            }

            // The button is a classic view hosted in Compose: the factory inflates it once, and
            // the update lambda rebinds its label and click whenever the state it reads changes.
            AndroidView(
                factory = TextButtonItemFactory(fragment),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                update = ShowAllNutritionButtonBinder(state, fragment)
            )
        }
    }
}

/**
 * The detail screen's compose content: the dialogs and the all-nutrition list of [MealMenuDetailContent]
 * for this fragment and meal.
 */
object MealMenuDetailComposeContent {
    /**
     * remember keyed on fragment and mealDetail keeps one content instance per pair, and the
     * trailing () invokes it at once as a composable.
     */
    @Composable
    operator fun invoke(context: Context, mealDetail: MealDetail, fragment: MealMenuDetailFragment) {
        remember(fragment, mealDetail) { MealMenuDetailContent(fragment, mealDetail) }()
    }

    /**
     * Implements a composable function type so the object's invoke can call it directly.
     */
    class MealMenuDetailContent(
        private val fragment: MealMenuDetailFragment,
        private val mealDetail: MealDetail,
    ): @Composable () -> Unit{

        @Composable
        override fun invoke() {
            val uiState = fragment.viewModel.uiState.collectAsState().value
            // The alert flag is the pair's first value, and confirming passes its second value to
            // settingPercentage; cancelling instead turns ingredient composition mode on, and both
            // paths close the alert.
            if (uiState.openIngredientNotReflectedAlert.first) {
                IngredientNotReflectedAlertDialog(
                    onCancelRequest = {
                        fragment.viewModel.updateIngredientCompositionMode(true)
                        fragment.viewModel.closeIngredientNotReflectedAlert()
                    },
                    onConfirmButtonClick = {
                        fragment.settingPercentage(uiState.openIngredientNotReflectedAlert.second)
                        fragment.viewModel.closeIngredientNotReflectedAlert()
                    }
                )
            }
            if (uiState.openCreateMyMenuTypeChoiceDialog) {
                CreateMyMenuTypeChoiceDialog(
                    closeDialog = {
                        fragment.viewModel.closeCreateMyMenuTypeDialog()
                    },
                    onChoice = { type ->
                        if (type == CreateMyMenuTypeChoiceDialogType.Manual) {
                            // Manual creation converts the meal for a new my menu, serializes it
                            // to JSON with the API client's converter and opens the edit screen
                            // with that string; serialization errors are logged through Timber.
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
                            // The ingredient path calls a suspending view model method, so it runs
                            // in the fragment's lifecycleScope, which cancels it once the
                            // fragment's lifecycle is destroyed.
                            fragment.lifecycleScope.launch {
                                fragment.viewModel.goToCreateArrangeMyMenuPageIfEnable(mealDetail)
                            }
                        }
                    }
                )
            }
            val showAllNutritionShow = uiState.showAllNutritionShow
            // A non-null value means the full list is open, so it replaces the title and hides
            // delete and update. Pressing back clears the value, restores the search-after title
            // and leaves button visibility to registerAndDeleteButtonVisibleHandling.
            if(showAllNutritionShow != null){
                MealMenuDetailAllNutritionList(nutrition = showAllNutritionShow , backPressed = {
                fragment.viewModel.clearShowAllNutrition()
                val supportActionbar = (fragment.requireActivity() as AppCompatActivity).supportActionBar
                supportActionbar?.setTitle(R.string.title_fragment_food_search_after)
                fragment.registerAndDeleteButtonVisibleHandling(mealDetail)
            })
                // These view changes run again on each recomposition while the list stays open.
                val supportActionbar = (fragment.requireActivity() as AppCompatActivity).supportActionBar
                supportActionbar?.setTitle(R.string.feature_all_nutrition)

                fragment.binding.btnDelete.visibility = View.GONE
                fragment.binding.btnUpdate.visibility = View.GONE
            }

        }
    }
}
