package com.telletia.android.image

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel for [ImageAnalysisResultActivity].
 */
class ImageAnalysisResultActivityViewModel : ViewModel(), LifecycleObserver {

    /**
     * Holds whether the dialog for changing the register date of the meal should be open.
     */
    private val _uiState = MutableStateFlow(MealRegisterMainFragmentUiState(false))


    /**
     * StateFlow of UI states that is consumed by the views,
     * i.e. [ImageAnalysisResultActivity][com.telletia.android.image.ImageAnalysisResultActivity].
     */
    val uiState: StateFlow<MealRegisterMainFragmentUiState> = _uiState


    /**
     * Called when opening the dialog for changing the register date of the meal.
     */
    fun openChangeRegisterDateDialog() {
        // copy swaps only the dialog flag and keeps any other fields. StateFlow skips equal
        // values, so a repeat open emits nothing.
        _uiState.value =
            uiState.value.copy(true)
    }


    /**
     * Called when closing the dialog for changing the register date of the meal.
     */
    fun consumeChangeRegisterDateDialog() {
        // Resetting the flag stops a later collector, such as one re-subscribing after recreation,
        // from seeing true and reopening the dialog.
        _uiState.value =
            uiState.value.copy(false)
    }
}
