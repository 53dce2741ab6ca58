/*
 * Drives a barcode scan result screen: a scanned code is looked up into a meal item, which the
 * user can then register for a chosen or current date and meal timing, while analytics record what
 * happened. All screen state lives in one StateFlow of UiState, and each action replaces it with a
 * modified copy; one-shot flags such as errors and the date dialog are set here and cleared by
 * consume calls from the UI. Private fields carry context between calls, and clear resets the
 * result and the flags before a new scan.
 */
package com.telletia.android.presentation.feature.barcode

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.domain.model.MealItemWithBarcode
import com.telletia.android.domain.model.ScannedMealItem
import com.telletia.android.domain.model.getMealTiming
import com.telletia.android.domain.usecase.BarcodeScanThrowable
import com.telletia.android.domain.usecase.FetchBarcodeMealUseCase
import com.telletia.android.domain.usecase.RegisterBarcodeUseCase
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import com.telletia.android.util.formatYYYYMMDD
import com.telletia.android.util.food.getHourByType
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ScannedResultViewModel(
    private val fetchBarcodeMealUseCase: FetchBarcodeMealUseCase,
    private val registerBarcodeUseCase: RegisterBarcodeUseCase,
    private val inAppReviewUseCase: ShowInAppReviewUseCase,
    private val firebaseEvent: FirebaseEvent,
) : ViewModel() {

    /**
     * openRegisterDateChangeDialog has no default in UiState, so it must be given here; isLoading
     * starts true through its default.
     */
    private val _uiState = MutableStateFlow(UiState(openRegisterDateChangeDialog = false))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * isRegistered stops the abandonment event once a meal is recorded, and isReported makes that
     * event report "report_info"; clear sets both back to false.
     */
    private var isRegistered = false
    private var isReported = false
    private fun setIsRegistered() {
        isRegistered = true
    }

    /**
     * Filled by setRegisterMealDateAndTiming; null or empty means onRegister falls back to the
     * current time. clear leaves both values unchanged.
     */
    private var registerMealDateYyyyMmDd: String? = null
    private var registerMealTiming: String? = null

    data class UiState(
        val isLoading: Boolean = true,
        val scannedResult: MealItemWithBarcode? = null,
        val onGoBack: Boolean = false,
        @StringRes val registeredMessage: Int? = null,
        val messageAndBarcode: Pair<String?, String>? = null,
        val error: Pair<Throwable, String>? = null,
        val openRegisterDateChangeDialog: Boolean,
    )

    fun clear() {
        _uiState.value = uiState.value.copy(
            scannedResult = null,
            messageAndBarcode = null,
        )
        isRegistered = false
        isReported = false
    }

    fun setReported() {
        isReported = true
    }

    /**
     * Returns the Job so the caller can wait on or cancel the lookup. BarcodeScanThrowable is
     * caught before Exception, so its message is shown next to the barcode instead of becoming the
     * generic E1201 error.
     */
    fun sendScannedBarcode(barcode: String): Job =
        viewModelScope.launch {
            try {
                _uiState.value = uiState.value.copy(isLoading = true)
                val res = fetchBarcodeMealUseCase(barcode)
                // State is read again after the suspending fetch, so any changes made while it ran
                // are kept.
                _uiState.value = _uiState.value.copy(
                    scannedResult = res,
                    isLoading = false,
                )
            } catch (e: BarcodeScanThrowable) {
                _uiState.value = uiState.value.copy(
                    messageAndBarcode = Pair(e.message, barcode),
                    isLoading = false,
                )
            } catch (t: Exception) {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    error = Pair(t, "E1201"),
                )
            }
        }

    fun onRegister(item: ScannedMealItem) {
        viewModelScope.launch {
            _uiState.value = uiState.value.copy(
                isLoading = true,
            )
            // One Calendar serves both the fallback date and timing and the analytics fields
            // below, so the event's content and end_date reflect the current time even when the
            // user picked another date.
            val calendar = Calendar.getInstance(DataCenter.getLocale())
            // A date and timing chosen by the user take precedence over the current time
            val date = if (!registerMealDateYyyyMmDd.isNullOrEmpty()) {
                registerMealDateYyyyMmDd!!
            } else {
                calendar.time.formatYYYYMMDD()
            }
            val timing = if (!registerMealTiming.isNullOrEmpty()) {
                registerMealTiming!!
            } else {
                calendar.getMealTiming().numberString
            }

            try {
                // The hour passed to registration comes from the resolved timing, whether it was
                // user-chosen or derived from the clock.
                registerBarcodeUseCase(
                    item,
                    date,
                    timing,
                    "100",
                    getHourByType(timing),
                )
                // Only success sets onGoBack and registeredMessage; the failure path sets only
                // error.
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    onGoBack = true,
                    registeredMessage = R.string.feature_recorded,
                )

                val firebaseData = FirebaseEvent.Builder().apply {
                    put("method", "barcode_reader")
                    put("item_category", "meal")
                    put("content", (calendar.getMealTiming().firebaseEventLabel))
                    put("end_date", calendar.time.formatYYYYMMDD())
                }.build()

                firebaseEvent.sendCustomEvent(
                    "original_meal_flow",
                    firebaseData
                )

                // Reached only if registration and the analytics call both return without
                // throwing.
                setIsRegistered()

                inAppReviewUseCase.recordeRegisterMealDaysRecord()
            } catch (t: Exception) {
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    error = Pair(t, "E1203"),
                )
            }
        }
    }

    /**
     * The UI is expected to call consumeOpenRegisterDateChangeDialog after showing the dialog, so
     * it opens once per request.
     */
    fun setOpenRegisterDateChangeDialog() {
        _uiState.value = _uiState.value.copy(openRegisterDateChangeDialog = true)
    }

    fun consumeOpenRegisterDateChangeDialog() {
        _uiState.value = _uiState.value.copy(openRegisterDateChangeDialog = false)
    }

    fun setRegisterMealDateAndTiming(date: String?, timing: String?) {
        registerMealDateYyyyMmDd = date
        registerMealTiming = timing
    }

    fun consumeError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    /**
     * Sends nothing without a scan result or after registering. Otherwise, report outranks retry:
     * with isReported and isRetry both true, method is "report_info"; with neither, it is "close".
     */
    fun sendNotUseScanResultLogIfNeed(isRetry: Boolean) {
        if (uiState.value.scannedResult == null) return

        if (isRegistered) {
            return
        }

        val builder = FirebaseEvent.Builder().apply {
            put("item_category", "scan_result")
            if (isReported) {
                put("method", "report_info")
            } else if (isRetry) {
                put("method", "retry_scan")
            } else {
                put("method", "close")
            }
        }.build()

        firebaseEvent.sendCustomEvent("c_barcode", builder)
    }
}
