/*
 * Declares the navigation the barcode feature calls: opening the scanner, opening a report form
 * for a scanned barcode, and going back to the meal register top.
 */
package com.telletia.android.presentation.feature.barcode

import android.app.Activity
import androidx.fragment.app.Fragment
import com.telletia.android.infra.repository.RemoteConfigRepository

interface BarcodeScanRouter {
    /**
     * A completed scan passes the barcode to result as a String, and onScanCancel handles a
     * cancelled scan.
     */
    fun openScanner(
        activity: Activity,
        showOnBoardingIfNeed: Boolean,
        onScanCancel: () -> Unit,
        result: (String) -> Unit)

    fun openReportForm(
        fragment: Fragment,
        remoteConfigRepository: RemoteConfigRepository,
        type: BarcodeRequestType,
        barcode: String)

    fun goBackMealRegisterTop(fragment: Fragment)
}
