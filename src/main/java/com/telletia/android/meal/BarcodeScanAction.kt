/*
 * Opens the barcode scanner from the fragment's activity, only logging a tap when it is closed.
 * Once a barcode is read, it passes it to the image-registration view model and animates the
 * bottom sheet shut.
 */
package com.telletia.android.meal

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BarcodeScanAction(
    private val fragment : MealFragment,
    private val coroutineScope : CoroutineScope,
    private val sheetState : SheetState
) : () -> Unit {
    override operator fun invoke() {
        fragment.barcodeRouter
            .openScanner(
                fragment.requireActivity(),
                true,
                {
                    fragment.firebaseEvent
                        .sendEventButtonTap(
                            "barcode_reader_close")
                },
                {
                    barcode: String ->
                    fragment.mealRegisterByImagesViewModel
                        .openBarcodeScanResult(barcode)
                    coroutineScope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        fragment.viewModel.closeMealRegisterBottomSheet()
                        fragment.parentViewModel.needOpenBottomSheetOnNextMainEmptyFragmentResume()
                    }
                }
            )
    }
}
