/*
 * Posts a step record through the fragment's view model, with a PostStepsCallback bound to the
 * same fragment.
 */
package com.telletia.android.ui.fragment.exercise

import com.telletia.android.infra.api.request.FitStep

internal class FitStepSubmitter(private val fragment: ExerciseFragment) : (FitStep) -> Unit {
    override fun invoke(fitStep: FitStep) {
        fragment.viewModel.postSteps(fitStep, PostStepsCallback(fragment))
    }
}
