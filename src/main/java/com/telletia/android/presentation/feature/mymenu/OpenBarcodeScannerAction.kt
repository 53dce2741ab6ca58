/*
 * Opens the barcode scanner from the fragment's activity. Scanned results go to BarcodeUpdater,
 * and the third argument does nothing.
 */
package com.telletia.android.presentation.feature.mymenu

internal class OpenBarcodeScannerAction(
    private val fragment: ManualCreateMyMenuFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.barcodeRouter.openScanner(
            fragment.requireActivity(),
            false,
            NoOpAction,
            BarcodeUpdater(fragment),
        )
    }
}
