/*
 * Sealed type with two singleton cases, Manual and Ingredient, so when-expressions over it can be
 * exhaustive.
 */
package com.telletia.android.presentation.feature.meal

sealed class CreateMyMenuTypeChoiceDialogType {

    object Manual : CreateMyMenuTypeChoiceDialogType()

    object Ingredient : CreateMyMenuTypeChoiceDialogType()
}
