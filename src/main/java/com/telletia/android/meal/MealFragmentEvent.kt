/*
 * Because the interface is sealed, a when over these events can be exhaustive without an else
 * branch.
 */
package com.telletia.android.meal

/**
 * A choice made on the meal tab's register sheet that the fragment routes: the history tab of meal
 * registration, or a new meal entered by its nutrients (PFC).
 */
sealed interface MealFragmentEvent {
    data object MoveToHistory : MealFragmentEvent
    data object MoveToCreateNewPfcBalance : MealFragmentEvent
}
