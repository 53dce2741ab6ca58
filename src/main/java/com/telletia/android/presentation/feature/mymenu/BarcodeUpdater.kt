/*
 * Callback that passes a scanned barcode string to the fragment's view model.
 */
package com.telletia.android.presentation.feature.mymenu

internal class BarcodeUpdater(
    private val fragment: ManualCreateMyMenuFragment,
) : (String) -> Unit {
    override fun invoke(barcode: String) {
        fragment.viewModel.updateBarcode(barcode)
    }
}
