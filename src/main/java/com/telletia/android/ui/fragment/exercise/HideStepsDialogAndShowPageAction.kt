/*
 * Callback that hides the add-steps dialog, then points the parent view model at the visible
 * date's page.
 */
package com.telletia.android.ui.fragment.exercise

class HideStepsDialogAndShowPageAction(
    private val fragment: ExerciseFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.hideAddStepsDialog()
        // Throws if visibleDate is null or not a String, and by then the dialog has already been
        // hidden.
        fragment.parentViewModel.myPageIndex(
            fragment.parentViewModel.visibleDate.value!! as String,
            false
        )
    }
}
