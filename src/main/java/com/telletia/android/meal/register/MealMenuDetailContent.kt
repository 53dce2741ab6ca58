package com.telletia.android.meal.register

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
import com.telletia.android.R
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.domain.model.getSortedNutritionInfoList
import com.telletia.android.domain.model.getSortedNutritionInfoListWithoutSub
import com.telletia.android.domain.model.getWithNutritionInfo
import com.telletia.android.presentation.feature.meal.mealdetailnutritionitem.SaltNutritionInputEditableItem
import com.telletia.android.presentation.feature.meal.mealdetailnutritionitem.SimpleNutritionInputEditableItem

/**
 * Compose content listing the editable nutrient rows, followed by a button that toggles the full
 * list.
 */
class MealMenuDetailContent(private val fragment: EditableMealMenuDetailFragment) {
    @Composable
    fun Content() {
        val state = fragment.viewModel.uiState.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The full list includes sub nutrients and the short list drops them. The button below
            // switches between the two.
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

                // A missing value shows as an empty field, never as null.
                val nowValue = state.value.editingStrings.nowNutrition.getWithNutritionInfo(info) ?: ""
                // Keyed on nowValue so the remembered text refreshes whenever the stored value for
                // this nutrient changes.
                val value = remember(info, nowValue) {
                    state.value.editingStrings.nowNutrition.getWithNutritionInfo(info) ?: ""
                }
                // Salt gets a dedicated item pairing salt and sodium inputs with a type toggle.
                // Other nutrients share the simple item.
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

            // View-based button hosted in Compose. The factory inflates it once, and update
            // relabels it as state changes.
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
