/*
 * Callback that has the fragment's view model hide the add-steps dialog.
 */
package com.telletia.android.ui.fragment.exercise

class HideAddStepsDialogAction(
    private val fragment: ExerciseFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.hideAddStepsDialog()

    }
}
