/*
 * Holds a StateFlow of MealRegisterMainFragmentUiState and exposes methods that change single
 * fields of it through copy. Each onShow...Tab call reads a persisted Boolean preference and sets
 * the matching onboarding flag only when that preference is false. The matching close... call
 * clears the flag and stores true under the same key, so later onShow calls skip the dialog once
 * getBoolean reads that true. showLoading and hideLoading move loadingMessage between a non-null
 * value and null.
 */
package com.telletia.android.presentation.feature.meal

import android.content.Context

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import com.telletia.android.domain.usecase.GetPremiumStatusUseCase
import com.telletia.android.pref.PreferenceUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MealRegisterMainFragmentViewModel(
    private val getPremiumStatusUseCase: GetPremiumStatusUseCase,
) : ViewModel(), LifecycleObserver {

    /**
     * All writes go through update, which retries the copy atomically, so concurrent changes to
     * different fields are not lost; it starts with every flag false and no loading message.
     */
    private val _state =
        MutableStateFlow(
            MealRegisterMainFragmentUiState(
                openMealSearchOnBoardingDialog = false,
                openMealHistoryOnBoardingDialog = false,
                openMyMenuOnBoardingDialog = false,
                loadingMessage = null
            )
        )
    /**
     * Read-only view for observers; StateFlow skips values equal to the current one, so repeated
     * identical updates emit nothing.
     */
    val state = _state.asStateFlow()

    companion object {
        // Fixed SKU that getPremiumStatus passes to the use case.
        const val SUB_SKU_PREMIUM_PLAN = "premium_plan"
    }

    /**
     * Called only from onShowMealHistoryTab, after the preference check.
     */
    private fun openMealHistoryOnBoardingDialog() {
        _state.update { currentState ->
            currentState.copy(openMealHistoryOnBoardingDialog = true)
        }
    }

    private fun openMealSearchOnBoardingDialog() {
        _state.update { currentState ->
            currentState.copy(openMealSearchOnBoardingDialog = true)
        }
    }

    private fun openMyMenuOnBoardingDialog() {
        _state.update { currentState ->
            currentState.copy(openMyMenuOnBoardingDialog = true)
        }
    }

    /**
     * The flag is cleared before the preference is written; the key must match the one read in
     * onShowMealHistoryTab, or the dialog would be requested again on the next tab show.
     */
    fun closeMealHistoryOnBoardingDialog(context: Context) {
        _state.update { currentState ->
            currentState.copy(openMealHistoryOnBoardingDialog = false)
        }
        PreferenceUtils.setBoolean(
            context,
            "ALREADY_SHOW_MEAL_HISTORY_ON_BOARDING_DIALOG",
            true
        )
    }

    fun closeMealSearchOnBoardingDialog(context: Context) {
        _state.update { currentState ->
            currentState.copy(openMealSearchOnBoardingDialog = false)
        }
        PreferenceUtils.setBoolean(
            context,
            "ALREADY_SHOW_MEAL_SEARCH_ON_BOARDING_DIALOG",
            true
        )
    }

    fun closeMyMenuOnBoardingDialog(context: Context) {
        _state.update { currentState ->
            currentState.copy(openMyMenuOnBoardingDialog = false)
        }
        PreferenceUtils.setBoolean(
            context,
            "ALREADY_SHOW_MY_MENU_ON_BOARDING_DIALOG",
            true
        )
    }

    /**
     * Forwards the result of the use case unchanged and does not touch the state.
     */
    fun getPremiumStatus() = getPremiumStatusUseCase.getPremiumStatus(SUB_SKU_PREMIUM_PLAN)

    fun hideLoading() {
        _state.update { currentState ->
            currentState.copy(loadingMessage = null)
        }
    }

    /**
     * Never sets the flag to false, so a dialog already requested stays requested until the close
     * method runs.
     */
    fun onShowMealHistoryTab(context: Context) {
        if (
            !PreferenceUtils.getBoolean(
                context,
                "ALREADY_SHOW_MEAL_HISTORY_ON_BOARDING_DIALOG"
            )
        ) {
            openMealHistoryOnBoardingDialog()
        }
    }

    fun onShowMealSearchTab(context: Context) {
        if (
            !PreferenceUtils.getBoolean(
                context,
                "ALREADY_SHOW_MEAL_SEARCH_ON_BOARDING_DIALOG"
            )
        ) {
            openMealSearchOnBoardingDialog()
        }
    }

    fun onShowMyMenuTab(context: Context) {
        if (
            !PreferenceUtils.getBoolean(
                context,
                "ALREADY_SHOW_MY_MENU_ON_BOARDING_DIALOG"
            )
        ) {
            openMyMenuOnBoardingDialog()
        }
    }

    /**
     * Any non-null value differs from the null that hideLoading sets.
     */
    fun showLoading() {
        _state.update { currentState ->
            currentState.copy(loadingMessage = "")
        }
    }
}
