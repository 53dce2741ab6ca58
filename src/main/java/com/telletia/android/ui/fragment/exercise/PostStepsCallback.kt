/*
 * A callable object that keeps its fragment; if the parent view model has no visible date yet,
 * invoking it does nothing.
 */
package com.telletia.android.ui.fragment.exercise

/**
 * Runs once the steps are saved: re-posting the visible date makes the parent reload that day,
 * which shows the saved steps.
 */
internal class PostStepsCallback(
    private val fragment: ExerciseFragment
) : () -> Unit {

    override fun invoke() {
        fragment.parentViewModel.visibleDate.value?.let { visibleDate ->
            fragment.parentViewModel.postVisibleDate(visibleDate)
        }
    }
}
