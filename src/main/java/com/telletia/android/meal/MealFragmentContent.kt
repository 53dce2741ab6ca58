/*
 * Renders the meal screen's Compose layer from the fragment view model's state flow: a top menu
 * dialog, a loading indicator, a modal register bottom sheet, the image-based registration UI and
 * a premium suggestion dialog. Each piece except the image registration UI appears only while its
 * state flag is set. User actions call back into the fragment or its view model, and the state
 * changes they cause drive recomposition. MealTopContent is the entry point and keeps one
 * MealFragmentContent per fragment. Before navigating away from the sheet, the code waits for its
 * hide animation to finish.
 */
package com.telletia.android.meal

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import com.telletia.android.R
import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.component.MealTopMenuDialog
import com.telletia.android.meal.register.showCreateSelf
import com.telletia.android.presentation.feature.meal.MealRegisterByImagesUi
import com.telletia.android.premium.PremiumHelper
import com.telletia.android.premium.PremiumPlanCallFrom
import com.telletia.android.premium.PremiumPlanCategory
import kotlinx.coroutines.launch

/**
 * Holds only the fragment reference and keeps no UI state of its own; everything shown is read
 * from the fragment's view models and repositories.
 */
private class MealFragmentContent(private val fragment: MealFragment) {
    @ExperimentalMaterial3Api
    @Composable
    fun Content() {
        // Collecting as state makes each emission recompose this function and re-evaluate every
        // flag check below.
        val state by fragment.viewModel.state.collectAsState()
        // Remembered in this composition and shared by the sheet and both hide-then-navigate
        // callbacks; with skipPartiallyExpanded false the sheet may rest half open.
        val mealBottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false,
        )
        val coroutineScope = rememberCoroutineScope()

        // Shown on the flag alone; the view model and its setters are passed in, so closing and
        // setting changes go back through the view model.
        if (state.openMenuDialog) {
            MealTopMenuDialog(
                viewModel = fragment.viewModel,
                nowSettingShowLeftGram = state.showLeftGramOnMealTopNutrientSummary,
                dateYyyyMmDd = fragment.parentViewModel.visibleDate.value,
                canUsePfcBalance = state.canUsePfcLokBack,
                isNutritionShareNew = state.nutrientSummaryShareNew,
                isPfcShareNew = state.pfcShareNew,
                setShowLeftGramSetting = fragment.viewModel::updateShowLeftGramOnMealTopNutrientSummary,
                openSuggestPremiumDialog = fragment.viewModel::openSuggestPremiumDialog,
            )
        }

        if (state.isLoading) {
            LoadingProgressIndicator()
        }

        // Dismissing by swipe or scrim goes through closeMealRegisterBottomSheet, and the sheet
        // stays composed until the flag read here turns false.
        if (state.openMealRegisterBottomSheet) {
            ModalBottomSheet(
                onDismissRequest = {
                    fragment.viewModel.closeMealRegisterBottomSheet()
                },
                modifier = Modifier.fillMaxSize(),
                sheetState = mealBottomSheetState,
                content = {
                        val initResume = fragment.initResumeRepository.getInitResume()
                        val navigationBarHeight =
                            WindowInsets.systemBars.asPaddingValues(LocalDensity.current).calculateBottomPadding()
                        val bottomSpacing = navigationBarHeight +
                            dimensionResource(R.dimen.feature_size_4)
                        BottomSheetContent(
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(
                                    bottom = (bottomSpacing),
                                ),
                            openCamera = {
                                fragment.selectCamera()
                            },
                            showCreateSelf = initResume.showCreateSelf(),
                            openHistory = {
                                fragment.viewModel.handleEvent(
                                    MealFragmentEvent.MoveToHistory
                                )
                            },
                            openAlbum = {
                                fragment.selectAlbum()
                            },
                            openPfcRegistration = {
                                coroutineScope.launch {
                                    // hide() suspends until the collapse animation ends, so the
                                    // completion handler runs after the sheet is off screen or
                                    // after the coroutine is cancelled.
                                    mealBottomSheetState.hide()
                                }.invokeOnCompletion {
                                    // If hide was interrupted and the sheet still shows, nothing
                                    // happens; otherwise the flag is cleared first and then the
                                    // PFC balance event is sent.
                                    if (!mealBottomSheetState.isVisible) {
                                        fragment.viewModel.closeMealRegisterBottomSheet()
                                        fragment.viewModel.handleEvent(
                                            MealFragmentEvent.MoveToCreateNewPfcBalance
                                        )
                                    }
                                }
                            },
                            openRecipeMemo = {
                                coroutineScope
                                    .launch { mealBottomSheetState.hide() }
                                    .invokeOnCompletion {
                                        // Same guard as PFC registration: only a fully hidden
                                        // sheet leads to clearing the flag and opening the recipe
                                        // note.
                                        if (!mealBottomSheetState.isVisible) {
                                            fragment.viewModel.closeMealRegisterBottomSheet()
                                            fragment.toRecipeNote()
                                        }
                                    }
                            },
                            onClickTapEvent = { itemName ->
                                fragment.firebaseEvent.sendEventButtonTap(
                                    itemName
                                )
                            },
                        )
                    },
            )
        }

        // 画像ごはん栄養素
        MealRegisterByImagesUi(
            mealRegisterByImagesViewModel = fragment.mealRegisterByImagesViewModel,
            firebaseEvent = fragment.firebaseEvent,
            selectCamera = { fragment.selectCamera() },
            selectAlbum = { fragment.selectAlbum() },
            startCameraOcr = { fragment.startCameraOcr() },
            startAlbumOcr = { fragment.startAlbumOcr() },
        )
        // Keyed on the flag, the effect restarts only when the flag's value changes; a restart
        // with a false value does nothing.
        LaunchedEffect(state.openSuggestPremiumDialog) {
            if (state.openSuggestPremiumDialog) {
                PremiumHelper().showDialogPremium(
                    activity = fragment.requireActivity(),
                    isAvailableToChangePlan = false,
                    category = PremiumPlanCategory.PfcBalanceImageShare,
                    premiumPlanCallFrom = PremiumPlanCallFrom.Default,
                    screen = "30",
                    itemVariant = "pfc_share",
                )
                // The request is consumed after the dialog call, so another dialog needs the key
                // to change again and come back true.
                fragment.viewModel.consumeSuggestPremiumDialog()
            }
        }
    }
}

/** The meal tab's Compose layer (dialogs, register sheet, photo registration) for this fragment. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MealTopContent(mealFragment: MealFragment) {
    // remember keyed on the fragment reuses one wrapper across recompositions and builds a new one
    // only for a different fragment.
    remember(mealFragment) { MealFragmentContent(mealFragment) }.Content()
}
