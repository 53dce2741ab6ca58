/*
 * Opens the editable meal detail screen for registering a meal, then hides the bottom sheet. After
 * the hide, it closes the sheet in the view model and asks for it to reopen on the next resume.
 */
package com.telletia.android.meal

import androidx.compose.material3.SheetState

import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.FoodUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RouteEditableMealAction(
    private val fragment : MealFragment,
    private val coroutineScope : CoroutineScope,
    private val sheetState : SheetState
): () -> Unit {
    override operator fun invoke() {
        // The meal type is derived from the current hour and minute through decideFoodPosition,
        // then getType.
        fragment.router.routeToEditableMealDetailForRegister(
            fragment.requireActivity(),
            fragment.parentViewModel.visibleDate.value ?:
            SimpleDateFormatUtils.getDateTodayYYYYMMDD(),
            FoodUtils.getType(
                FoodUtils.decideFoodPosition(
                    SimpleDateFormatUtils.getCurrentHourMinutes()
                )
            ),
        )
        coroutineScope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            fragment.viewModel.closeMealRegisterBottomSheet()
            fragment.parentViewModel.needOpenBottomSheetOnNextMainEmptyFragmentResume()
        }
    }
}
