/*
 * Groups eight boolean flags for one meal screen state; as a data class, copy() can derive an
 * updated instance while keeping the other flags.
 */
package com.telletia.android.presentation.feature.meal

data class MealTopUiState(
    val openMenuDialog: Boolean,
    val openSuggestPremiumDialog: Boolean,
    val isLoading: Boolean,
    val showLeftGramOnMealTopNutrientSummary: Boolean,
    val canUsePfcLokBack: Boolean,
    val nutrientSummaryShareNew: Boolean,
    val pfcShareNew: Boolean,
    val openMealRegisterBottomSheet: Boolean,
)
