/*
 * Immutable state of three onboarding-dialog flags plus a nullable loading message, replaced
 * through copy on each change.
 */
package com.telletia.android.presentation.feature.meal

data class MealRegisterMainFragmentUiState(
    val openMealSearchOnBoardingDialog: Boolean,
    val openMealHistoryOnBoardingDialog: Boolean,
    val openMyMenuOnBoardingDialog: Boolean,
    val loadingMessage: String?,
)
