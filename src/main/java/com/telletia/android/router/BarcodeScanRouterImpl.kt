/*
 * Routes the barcode feature: it navigates back, opens a prefilled report form in a web view, and
 * runs the Play services barcode scanner. openScanner may first show a one-time onboarding page
 * and return. Otherwise it checks whether the scanner module is available, installs it through
 * ModuleInstallClient if needed, and then scans. Results and cancellation reach the caller only
 * through the result and onScanCancel callbacks. Failures are shown to the user as toasts or
 * dialogs rather than passed back.
 */
package com.telletia.android.router

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telletia.android.R
import com.telletia.android.api.data.ApiConst
import com.telletia.android.domain.model.Alert
import com.telletia.android.helpers.DeviceInfoDaoImpl
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.barcode.BarcodeRequestType
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.util.common.CaloUtils
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import timber.log.Timber

class BarcodeScanRouterImpl : BarcodeScanRouter {

    override fun goBackMealRegisterTop(
        fragment: Fragment
    ) {
        // Pops one destination off the fragment's navigation back stack.
        fragment.findNavController().navigateUp()
    }

    override fun openReportForm(
        fragment: Fragment,
        remoteConfigRepository: RemoteConfigRepository,
        type: BarcodeRequestType,
        barcode: String
    ) {
        val context = fragment.requireContext()
        val device = DeviceInfoDaoImpl(context, remoteConfigRepository)
        // barcodeRequestUrlBase must already carry a query string, because every appended
        // parameter begins with &.
        val url =
            "${device.barcodeRequestUrlBase}" +
                    "&tf_anonymous_requester_email=${device.getEmailAddress()}" +
                    "&tf_900012465026=${device.getUserId()}" +
                    "&tf_13269099227161=${barcode}" +
                    "&tf_15615583553433=${type.rawType}"
        TelletiaWebViewActivity.startTelletiaWebViewActivity(
            fragment.requireActivity(),
            url,
            ""
        )
    }

    private fun startInstall(
        activity: Activity,
        moduleInstallClient: ModuleInstallClient,
        result: (result: String) -> Unit,
        onScanCancel: () -> Unit
    ) {
        // A scanner client is built here only so its API can be named in the install request.
        val gmsBarcodeScanner = GmsBarcodeScanning.getClient(activity)
        val moduleInstallRequest = ModuleInstallRequest.newBuilder()
            .addApi(gmsBarcodeScanner)
            .build()

        // Installation runs asynchronously. Any failure shows a generic error toast and is logged,
        // and neither callback is invoked.
        moduleInstallClient.installModules(moduleInstallRequest)
            .addOnSuccessListener { response ->
                if (response.areModulesAlreadyInstalled()) {
                    // Scanning continues from here only when the response reports the modules as
                    // already installed.
                    startScan(activity, result, onScanCancel)
                }
            }
            .addOnFailureListener { e ->
                UiHelper(activity).alert(
                    Alert(
                        Alert.Type.Toast,
                        R.string.feature_error_happened
                    )
                )
                Timber.e(e)
            }
    }

    private fun startScan(
        activity: Activity,
        result: (result: String) -> Unit,
        onScanCancel: () -> Unit
    ) {
        // Restricts detection to EAN-13, EAN-8 and UPC-E, so other symbologies are not returned.
        val options = GmsBarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_UPC_E
            ).build()

        val scanner = GmsBarcodeScanning.getClient(activity, options)
        scanner.startScan()
            .addOnSuccessListener {
                // A null raw value reaches the caller as an empty string.
                result(it.rawValue.orEmpty())
            }
            .addOnFailureListener { e ->
                when (e) {
                    is MlKitException -> {
                        // Error code 207 gets a retry dialog with a title. Every other
                        // MlKitException code is shown in a toast with the code number, and errors
                        // that are not from ML Kit get a generic toast.
                        when (e.errorCode) {
                            207 -> {
                                UiHelper(activity).alert(
                                    Alert(
                                        Alert.Type.AlertDialog,
                                        R.string.feature_dialog_error_barcode_scan_and_please_retry,
                                        title = activity.getString(R.string.feature_error_happened)
                                    )
                                )
                            }
                            else -> {
                                UiHelper(activity).alert(
                                    Alert(
                                        Alert.Type.Toast,
                                        R.string.feature_error_happened_with_error_code,
                                        e.errorCode.toString()
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        UiHelper(activity).alert(
                            Alert(
                                Alert.Type.Toast,
                                R.string.feature_error_happened
                            )
                        )
                    }
                }
                // Every failure is logged after the alert, and neither result nor onScanCancel is
                // called.
                Timber.e(e)
            }
            .addOnCanceledListener {
                Timber.i("Canceled scanning barcode.")
                // Cancellation is the only path here that calls onScanCancel.
                onScanCancel()
            }
    }

    override fun openScanner(
        activity: Activity,
        showOnBoardingIfNeed: Boolean,
        onScanCancel: () -> Unit,
        result: (result: String) -> Unit
    ) {
        // 初回のバーコードオンボーディング画面の表示
        val isAlreadyShowed = CaloUtils.alreadyShowBarcodeOnBoarding(activity)
        // When onboarding is requested and not yet shown, the onboarding page opens instead and
        // the method returns. No scan starts, and neither callback fires on this call.
        if (showOnBoardingIfNeed && !isAlreadyShowed) {
            TelletiaWebViewActivity.startTelletiaWebViewActivity(
                activity,
                "${ApiConst.getBaseUrl()}information/barcode/",
                ""
            )
            return
        }

        val moduleInstallClient = ModuleInstall.getClient(activity)
        val gmsBarcodeScanner = GmsBarcodeScanning.getClient(activity)

        moduleInstallClient
            .areModulesAvailable(gmsBarcodeScanner)
            .addOnSuccessListener {
                // The availability check decides between scanning now and installing first.
                if (it.areModulesAvailable()) {
                    startScan(activity, result, onScanCancel)
                } else {
                    startInstall(activity, moduleInstallClient, result, onScanCancel)
                }
            }
            .addOnFailureListener {
                // If the availability check itself fails, the scan is still attempted directly.
                startScan(activity, result, onScanCancel)
            }
    }
}
