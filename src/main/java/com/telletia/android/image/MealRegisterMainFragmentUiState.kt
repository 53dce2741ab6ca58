package com.telletia.android.image

/**
 * State of the analysis result screen: whether the dialog announcing a change of the register date
 * is open.
 */
data class MealRegisterMainFragmentUiState(
    val openChangeRegisterDateDilaog: Boolean,
)
