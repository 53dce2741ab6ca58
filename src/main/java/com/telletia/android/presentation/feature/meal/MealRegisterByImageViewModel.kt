/*
 * Drives a screen that registers a meal from a photo of a nutrition label, taken by camera or
 * picked from the album. A photo goes through postOcrImage to the OCR repository, and the result,
 * paired with the image URI, is published on ocrResults until consumeOcrResults deletes the image
 * and clears it. Screen flags live in one immutable UI state held in a StateFlow and are replaced
 * through copy. One-shot signals are raised by one method and cleared by a matching consume
 * method, which the view must call after handling each one. selectAnyTypeOcr starts OCR only if
 * the count of saved my-menu entries is within the limits carried by the premium status.
 */
package com.telletia.android.presentation.feature.meal

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.const_.OcrType
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.isKnownServerError
import com.telletia.android.domain.usecase.FetchMyMenuUseCase
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase
import com.telletia.android.infra.api.response.meal.OcrNutritionFacts
import com.telletia.android.infra.repository.OcrRepository
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.camerautil.CameraBitmapHelper
import com.telletia.android.util.common.CaloUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MealRegisterByImageViewModel(
    private val ocrRepository: OcrRepository,
    private val fetchMyMenuUseCase: FetchMyMenuUseCase,
    private val getPremiumStatusUseCase: GetPremiumStatusUseCase
) : ViewModel(), LifecycleObserver {
    /**
     * Seeded synchronously at construction from the cached status, so observers get a value before
     * any forced refresh; forceFetchPremiumStatus overwrites it later.
     */
    private val _premiumPlanStatus = MutableLiveData<GetPremiumStatusUseCase.PremiumStatus>()
        .apply { value = getPremiumStatusUseCase.getPremiumStatus("premium_plan") }
    val premiumPlanStatus: LiveData<GetPremiumStatusUseCase.PremiumStatus> =
        _premiumPlanStatus

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _alert = MutableLiveData<Alert>()
    val alert: LiveData<Alert> = _alert
    /**
     * One-shot event: holds a barcode until consumeOpenBarcodeScanResult resets it to null, so a
     * re-subscribing observer does not reopen the result.
     */
    private val _openBarcodeScanResult = MutableLiveData<String?>()
    val openBarcodeScanResult: LiveData<String?> = _openBarcodeScanResult
    private val _successReScanFromScanResultFragment = MutableLiveData<Boolean>()
    val successReScanFromScanResultFragment: LiveData<Boolean> =
        _successReScanFromScanResultFragment

    /**
     * Keeps the image URI next to its OCR result so the image file can be deleted once the result
     * is consumed; the facts are nullable as the repository returns them.
     */
    data class PhotoUriAndOcrResult(
        val imageUri: Uri,
        val ocrNutritionFacts: OcrNutritionFacts?
    )

    private val _ocrResults = MutableLiveData<PhotoUriAndOcrResult?>()
    val ocrResults: LiveData<PhotoUriAndOcrResult?> = _ocrResults

    /**
     * Starts with two null fields, two failure pairs of false to null, and four flags set to
     * false, meaning no loading, no dialog and no pending error.
     */
    private val _state = MutableStateFlow(
        MealRegisterByImageViewModelUiState(
            null,
            null,
            false to null,
            false to null,
            false,
            false,
            false,
            false,
        )
    )
    val state = _state.asStateFlow()

    fun openBarcodeScanResult(barcode: String) {
        _openBarcodeScanResult.value = barcode
    }

    fun consumeOpenBarcodeScanResult() {
        _openBarcodeScanResult.value = null
    }

    private fun deleteOcrImage(context: Context, deleteImageUriPath: Uri?) {
        if (deleteImageUriPath == null) return
        CameraBitmapHelper.deleteImageWithUriIfExists(deleteImageUriPath, context)
    }

    fun consumeOcrResults(context: Context) {
        // Deletes the image before clearing, since the URI is only reachable through the current
        // value.
        deleteOcrImage(context, _ocrResults.value?.imageUri)
        _ocrResults.value = null
    }

    fun onTakenPhoto(context: Context, type: OcrType, bm: Bitmap, path: Uri) {
        postOcrImage(context, type, bm, path)
    }

    fun successReScanFromScanResultFragment() {
        _successReScanFromScanResultFragment.value = true
    }

    fun consumeSuccessReScanFromScanResultFragment() {
        _successReScanFromScanResultFragment.value = false
    }

    /**
     * Loading is shown before the coroutine starts, and the finally block clears it on success and
     * failure alike.
     */
    private fun postOcrImage(context: Context, type: OcrType, bm: Bitmap, uriPath: Uri) {
        _state.value =
            _state.value.copy(loadingMessage = context.getString(R.string.feature_loading_ocr))
        viewModelScope.launch {
            try {
                // The bitmap is encoded for the request before the call; the result replaces any
                // earlier one, so a result that was not consumed keeps its image file on disk.
                _ocrResults.value = PhotoUriAndOcrResult(
                    uriPath,
                    ocrRepository.nutritionFacts(
                        CaloUtils.getStrFromBmForApiRequest(bm) ?: ""
                    )
                )
            } catch (e: Exception) {
                // A failure pair holds whether OCR failed and the text to show: the server's
                // message for a known server error, otherwise null. For an OcrType other than
                // Camera or Album, no failure flag is raised and only the loading message is
                // cleared.
                if (e.isKnownServerError()) {
                    when (type) {
                        OcrType.Camera ->
                            _state.value =
                                _state.value.copy(failureCameraOcr = true to e.message)
                        OcrType.Album ->
                            _state.value =
                                _state.value.copy(failureAlbumOcr = true to e.message)
                        else -> {}
                    }
                } else {
                    when (type) {
                        OcrType.Camera ->
                            _state.value =
                                _state.value.copy(failureCameraOcr = true to null)
                        OcrType.Album ->
                            _state.value =
                                _state.value.copy(failureAlbumOcr = true to null)
                        else -> {}
                    }
                }
            } finally {
                _state.value = _state.value.copy(loadingMessage = null)
            }
        }
    }

    /**
     * Clears both failure pairs at once, so one call acknowledges either source.
     */
    fun consumeFailureOcr() {
        _state.value =
            _state.value.copy(failureCameraOcr = false to null, failureAlbumOcr = false to null)
    }

    fun closeSelectImageDialog() {
        _state.value = _state.value.copy(openSelectImageDialog = null)
    }

    /**
     * マイメニューの登録数とプレミアム状態を確認し、上限未満ならOCRを開始する
     * */
    fun selectAnyTypeOcr(
        firebaseEvent: FirebaseEvent?,
        ocrType: OcrType,
        startOcr: () -> Unit,
        premiumStatus : GetPremiumStatusUseCase.PremiumStatus?,
        loadIsPremiumStatue : suspend () -> GetPremiumStatusUseCase.PremiumStatus?,
    ) {
        viewModelScope.launch {
            // The analytics event is sent before the limit check, so it is logged even when OCR is
            // then refused.
            FirebaseEvent.Builder().let {
                it.put("item_category", "meal")
                when (ocrType) {
                    OcrType.Camera -> {
                        it.put("item_name", "nutrition_facts")
                    }
                    OcrType.Album -> {
                        it.put("item_name", "nutrition_facts_from_album")
                    }
                    else -> {}
                }
                it.put("method", "meal_registration_take_food_photo")
                val bundle = it.build()
                firebaseEvent?.sendCustomEvent("original_meal_flow", bundle)
            }

            val myMenu = fetchMyMenuUseCase(null)
            val isPremiumUser = premiumStatus ?: loadIsPremiumStatue()
            // Branches are tried in order. Example: 5 saved menus, non-premium limit 5, premium
            // limit 20. For a premium user, 5 >= 20 is false, so OCR starts. For a non-premium
            // status passed in, the status is fetched again; if it is still non-premium the limit
            // flag is set, and if it now reads premium the when block ends and OCR starts below.
            when {
                // プレミアム状態が取得できなければそのままOCR
                isPremiumUser == null -> {
                    startOcr(); return@launch
                }
                // 非プレミアムの上限未満ならOCR
                myMenu.size < isPremiumUser.myMenuMenuNumWhenNotPremium -> {
                    startOcr(); return@launch
                }
                // プレミアムでも上限に達している場合
                isPremiumUser.isPremiumUser && (myMenu.size >= isPremiumUser.myMenuMenuNumWhenPremium) -> {
                    _state.value =
                        _state.value.copy(cannotDoOcrByMyMenuMaxWhenPremiumUser = true); return@launch
                }
                isPremiumUser.isPremiumUser -> {
                    startOcr(); return@launch
                }
                // 引数で渡された状態は最新を取り直し、非プレミアムなら上限到達
                (if (premiumStatus != null) loadIsPremiumStatue() else isPremiumUser)?.isPremiumUser == false -> {
                    _state.value =
                        _state.value.copy(cannotDoOcrByMyMenuMaxWhenNotPremiumUser = true); return@launch
                }
            }
            // Reached only when no branch returned, which happens after the re-fetch found a
            // premium or null status.
            startOcr()
        }
    }

    fun showLoading() {
        // Any non-null loadingMessage shows loading; this sets one without text.
        _state.value = _state.value.copy(loadingMessage = "")
    }

    fun hideLoading() {
        _state.value = _state.value.copy(loadingMessage = null)
    }

    fun openOnBoardingDialogForCameraOcr() {
        _state.value = _state.value.copy(openOnBoardingDialogForCameraOcr = true)
    }

    /**
     * Clears both onboarding flags, whichever dialog was opened.
     */
    fun consumeOnBoardingDialogForOc() {
        _state.value =
            _state.value.copy(openOnBoardingDialogForCameraOcr = false, openOnBoardingDialogForAlbumOcr = false)
    }

    fun consumeCannotDoOcrByMyMenuMaxWhenNotPremiumUser() {
        _state.value = _state.value.copy(cannotDoOcrByMyMenuMaxWhenNotPremiumUser = false)
    }

    fun consumeCannotDoOcrByMyMenuMaxWhenPremiumUser() {
        _state.value = _state.value.copy(cannotDoOcrByMyMenuMaxWhenPremiumUser = false)
    }

    fun openOnBoardingDialogForAlbumOcr() {
        _state.value = _state.value.copy(openOnBoardingDialogForAlbumOcr = true)
    }

    fun openSelectImageDialog(from: OpenSelectImageDialogFrom) {
        _state.value = _state.value.copy(openSelectImageDialog = from)
    }

    /**
     * Shows loading, publishes the newest status to premiumPlanStatus as well as returning it, and
     * on any exception raises a toast alert and returns null; the finally block hides loading on
     * both paths.
     */
    suspend fun forceFetchPremiumStatus() : GetPremiumStatusUseCase.PremiumStatus? {
        try {
            _isLoading.value = true
            return getPremiumStatusUseCase.forceGetNewest("premium_plan").apply { _premiumPlanStatus.value = this }
        } catch (e : Exception) {
            // Error codes: E2601 for a known server error without a message, the server's message
            // when it has one, E2602 for anything else.
            if (e.isKnownServerError()) {
                val message = e.message
                if (message.isNullOrEmpty()) {
                    _alert.value = Alert(
                        Alert.Type.Toast,
                        R.string.feature_error_happened_with_error_code,
                        "E2601"
                    )
                } else {
                    _alert.value = Alert(
                        Alert.Type.Toast,
                        messageStr = message
                    )
                }
            } else {
                _alert.value = Alert(
                    Alert.Type.Toast,
                    R.string.feature_error_happened_with_error_code,
                    "E2602"
                )
            }
            return null
        } finally {
            _isLoading.value = false
        }
    }

    /**
     * Opens the album before logging; when firebaseEvent is null the event is built but not sent.
     */
    fun selectAlbum(firebaseEvent: FirebaseEvent?, openAlbum : () -> Unit) {
        openAlbum()
        FirebaseEvent.Builder().let {
            it.put("item_category", "meal")
            it.put("item_name", "select_from_album")
            it.put("method", "meal_registration_take_food_photo")
            it.build()
        }.also {
            firebaseEvent?.sendCustomEvent("original_meal_flow", it)
        }
    }

    /**
     * Mirrors selectAlbum, but opens the camera and logs the take_photo item name.
     */
    fun selectCamera(firebaseEvent: FirebaseEvent?, openCamera: () -> Unit) {
        openCamera()
        FirebaseEvent.Builder().let {
            it.put("item_category", "meal")
            it.put("item_name", "take_photo")
            it.put("method", "meal_registration_take_food_photo")
            it.build()
        }.also {
            firebaseEvent?.sendCustomEvent("original_meal_flow", it)
        }
    }
}
