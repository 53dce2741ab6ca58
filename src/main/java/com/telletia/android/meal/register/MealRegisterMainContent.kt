/*
 * Builds the meal-registration screen in Compose from the fragment's main view model state. Each
 * onboarding dialog appears while its flag is set. A loading indicator or dialog appears while a
 * loading message exists. The by-images UI is always drawn, with its camera, album and OCR actions
 * routed back to the fragment.
 */
package com.telletia.android.meal.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.component.LoadingProgressIndicatorDialog
import com.telletia.android.presentation.feature.meal.MealRegisterByImagesUi
import com.telletia.android.presentation.feature.meal.ui.MealHistoryOnBoardingDialog
import com.telletia.android.presentation.feature.meal.ui.MealSearchOnBoardingDialog
import com.telletia.android.presentation.feature.meal.ui.MyMenuOnBoardingDialog

@Composable
fun MealRegisterMainContent(fragment: MealRegisterMainFragment) {
    // Collecting the state flow makes this content recompose whenever the view model emits a new
    // state.
    val state by fragment.viewModel.state.collectAsState()

    // The three onboarding flags are checked independently, so more than one dialog can appear at
    // once.
    if (state.openMealSearchOnBoardingDialog) {
        MealSearchOnBoardingDialog(
            model = fragment.viewModel,
        )
    }
    if (state.openMealHistoryOnBoardingDialog) {
        MealHistoryOnBoardingDialog(
            model = fragment.viewModel,
        )
    }
    if (state.openMyMenuOnBoardingDialog) {
        MyMenuOnBoardingDialog(
            model = fragment.viewModel,
        )
    }

    // An empty message shows a plain indicator, otherwise a dialog with the message
    state.loadingMessage?.let {
        // A null message skips this block entirely, so no indicator of either kind is shown.
        if (it.isEmpty()) {
            LoadingProgressIndicator()
        } else {
            LoadingProgressIndicatorDialog(
                message = it,
            )
        }
    }

    // Drawn on every recomposition whatever the flags above hold. Each action lambda calls back
    // into the fragment when the UI invokes it.
    MealRegisterByImagesUi(
        mealRegisterByImagesViewModel = fragment.mealRegisterByImagesViewModel,
        firebaseEvent = fragment.firebaseEvent,
        selectCamera = { fragment.selectCamera() },
        selectAlbum = { fragment.selectAlbum() },
        startCameraOcr = { fragment.startCameraOcr() },
        startAlbumOcr = { fragment.startAlbumOcr() },
    )
}
