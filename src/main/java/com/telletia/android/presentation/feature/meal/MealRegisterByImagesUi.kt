/*
 * Shows the dialogs of the image-based meal registration flow, driven by one view model state.
 * Each dialog appears while its state field is set, and its buttons call the view model's matching
 * consume or close method to hide it. Picking images and starting OCR are left to the caller's
 * callbacks. The view model's selectAnyTypeOcr gets the current premium status and decides whether
 * the given startOcr lambda runs. That lambda reads a per-type preference to choose between
 * showing the onboarding dialog first and starting OCR at once. The checks are independent, so
 * more than one dialog can be shown in the same composition.
 */
package com.telletia.android.presentation.feature.meal

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext

import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.component.LoadingProgressIndicatorDialog
import com.telletia.android.const_.OcrType
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.premium.PremiumPlanCategory
import com.telletia.android.presentation.feature.meal.ui.CannotDoOcrByMyMenuMaxAndNotPremiumUserDialog
import com.telletia.android.presentation.feature.meal.ui.OcrFailureDialog
import com.telletia.android.presentation.feature.meal.ui.OnBoardingDialogBeforeOcr
import com.telletia.android.presentation.feature.meal.ui.SelectImageDialog
import com.telletia.android.presentation.feature.meal.ui.SuggestDeleteMyMenuForPremiumUserDialog
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.canShowNewMark
import com.telletia.android.util.getShowCameraOcrNewMark

/**
 * Every dialog below is a pure function of the collected state, so it is drawn or hidden on each
 * recomposition and never held as separate local UI state.
 */
@Composable
fun MealRegisterByImagesUi(
    mealRegisterByImagesViewModel: MealRegisterByImageViewModel,
    firebaseEvent: FirebaseEvent,
    selectCamera: () -> Unit,
    selectAlbum: () -> Unit,
    startCameraOcr: () -> Unit,
    startAlbumOcr: () -> Unit,
) {

    // collectAsState recomposes on every new state value, which is how a consume call on the view
    // model makes its dialog disappear.
    val state by mealRegisterByImagesViewModel.state.collectAsState()
    val context = LocalContext.current

    // select image dialog
    state.openSelectImageDialog?.let {
        // Only composed while openSelectImageDialog is non-null. Each callback below compares `it`
        // with FromRegisterBottomDialog, so the tap analytics event is sent only for that origin,
        // after the view model call.
        SelectImageDialog(
            canShowCameraOcrNewMark = getShowCameraOcrNewMark(context),
            canShowAlbumOcrNewMark = canShowNewMark(context, "PREF_FLAG_SHOW_NEW_MARK_ALBUM_OCR"),
            closeDialog = {
                mealRegisterByImagesViewModel.closeSelectImageDialog()
            },
            openCamera = {
                mealRegisterByImagesViewModel.selectCamera(
                    firebaseEvent = firebaseEvent,
                    openCamera = selectCamera,
                )
                if(it == OpenSelectImageDialogFrom.FromRegisterBottomDialog) {
                    // Button-tap logging is separate from whatever selectCamera logs through the
                    // same firebaseEvent.
                    firebaseEvent.sendEventButtonTap("meal_floating_menu_realtime_camera")
                }
            },
            openAlbum = {
                mealRegisterByImagesViewModel.selectAlbum(
                    firebaseEvent = firebaseEvent,
                    openAlbum = selectAlbum,
                )
                if(it == OpenSelectImageDialogFrom.FromRegisterBottomDialog) {
                    firebaseEvent.sendEventButtonTap("meal_floating_menu_realtime_album")
                }
            },
            selectCameraOcr = {   /* カメラ ocr */
                PreferenceUtils.setBoolean(
                    context,
                    "PREF_FLAG_ALREADY_USE_OCR",
                    true
                )
                mealRegisterByImagesViewModel.selectAnyTypeOcr(
                    firebaseEvent = firebaseEvent,
                    ocrType = OcrType.Camera,
                    startOcr = {
                        if (!PreferenceUtils.getBoolean(
                                context,
                                "PREF_NEVER_SHOW_DIALOG_BEFORE_OCR"
                            )) {
                            // show onboarding dialog before ocr
                            mealRegisterByImagesViewModel.openOnBoardingDialogForCameraOcr()
                        } else {
                            // Reached only when the never-show preference for camera OCR is true.
                            // The onboarding dialog's dismiss handler writes that key, and it then
                            // calls startCameraOcr itself.
                            startCameraOcr()
                        }
                    },
                    premiumStatus = mealRegisterByImagesViewModel.premiumPlanStatus.value,
                    loadIsPremiumStatue = {
                        mealRegisterByImagesViewModel.forceFetchPremiumStatus()
                    }
                )
                if(it == OpenSelectImageDialogFrom.FromRegisterBottomDialog) {
                    firebaseEvent.sendEventButtonTap("meal_floating_menu_nutritional_info_camera")
                }
            }, // end of take picture ocr
            selectAlbumOcr = {  /* アルバム ocr */
                // new mark off
                PreferenceUtils.setBoolean(
                    context,
                    "PREF_FLAG_SHOW_NEW_MARK_ALBUM_OCR",
                    false
                )
                mealRegisterByImagesViewModel.selectAnyTypeOcr(
                    firebaseEvent = firebaseEvent,
                    ocrType = OcrType.Album,
                    startOcr = {
                        if (!PreferenceUtils.getBoolean(
                                context,
                                "PREF_NEVER_SHOW_DIALOG_BEFORE_ALBUM_OCR"
                            )) {
                            // show onboarding dialog before ocr
                            mealRegisterByImagesViewModel.openOnBoardingDialogForAlbumOcr()
                        } else {
                            // Same pattern as camera OCR, but it uses the album-specific
                            // never-show key, so each type remembers the checkbox on its own.
                            startAlbumOcr()
                        }
                    },
                    premiumStatus = mealRegisterByImagesViewModel.premiumPlanStatus.value,
                    loadIsPremiumStatue = {
                        mealRegisterByImagesViewModel.forceFetchPremiumStatus()
                    }
                )
                if(it == OpenSelectImageDialogFrom.FromRegisterBottomDialog) {
                    firebaseEvent.sendEventButtonTap("meal_floating_menu_nutritional_info_album")
                }
            }, // end of album pictrure ocr
        )
    }
    // failure ocr dialog
    if (state.failureCameraOcr.first || state.failureAlbumOcr.first) {
        // If both failure flags are set, camera takes precedence. The album message is not shown
        // in that composition.
        val ocrType = if (state.failureCameraOcr.first) {
            OcrType.Camera
        } else {
            OcrType.Album
        }
        // The message comes from the second element of the same pair whose first element chose
        // ocrType, so the text always matches the dialog's type.
        OcrFailureDialog(
            message = when (ocrType) {
                OcrType.Camera -> {
                    state.failureCameraOcr.second
                }
                OcrType.Album -> {
                    state.failureAlbumOcr.second
                }
            },
            ocrType = ocrType,
            onSelectDismiss = {
                mealRegisterByImagesViewModel.consumeFailureOcr()
            },
            onSelectRetryOcr = {
                // log
                val firebaseEvent1 = FirebaseEvent.Builder()
                firebaseEvent1.put(
                    "item_category",
                    "meal"
                )
                when (ocrType) {
                    OcrType.Camera -> {
                        firebaseEvent1.put(
                            "item_name",
                            "nutrition_facts_retry"
                        )
                    }
                    OcrType.Album -> {
                        firebaseEvent1.put(
                            "item_name",
                            "nutrition_facts_retry_from_album"
                        )
                    }
                }

                firebaseEvent1.put(
                    "method",
                    "meal_registration_take_food_photo"
                )

                val bundle = firebaseEvent1.build()
                firebaseEvent.sendCustomEvent(
                    eventName = "original_meal_flow",
                    params = bundle,
                )
                when (ocrType) {
                    // retry ocr
                    OcrType.Camera -> {
                        // Retry calls the start callbacks directly, so it does not go through
                        // selectAnyTypeOcr's premium check or the onboarding dialog.
                        startCameraOcr()
                    }
                    OcrType.Album -> {
                        startAlbumOcr()
                    }
                }
                // failure ocr を消去 // キャンセル
                mealRegisterByImagesViewModel.consumeFailureOcr()
            }
        )
    }
    // for premium feature
    if (state.cannotDoOcrByMyMenuMaxWhenNotPremiumUser &&
        context is Activity
    ) {
        // Requires context to be an Activity, because the smart cast is what lets context be
        // passed as the activity argument below. For any other context, this dialog is never shown
        // even if the flag is set. Both premium values are read with !!, so the premium status
        // must be loaded whenever this flag is true or the call throws.
        CannotDoOcrByMyMenuMaxAndNotPremiumUserDialog(
            onSelectDismiss = {
                mealRegisterByImagesViewModel.consumeCannotDoOcrByMyMenuMaxWhenNotPremiumUser()
            },
            onSelectShowDetail = {
                PremiumWebViewActivity.startPremiumWebViewActivity(
                    activity = context,
                    premiumPlanCategory = PremiumPlanCategory.MyMenuLimitUp(
                        notPremiumMyMenuMax = mealRegisterByImagesViewModel.premiumPlanStatus.value!!.myMenuMenuNumWhenNotPremium,
                        premiumMyMenuMaxNum = mealRegisterByImagesViewModel.premiumPlanStatus.value!!.myMenuMenuNumWhenPremium
                    ),
                    screen = "31",
                    itemVariant = null,
                )
                mealRegisterByImagesViewModel.consumeCannotDoOcrByMyMenuMaxWhenNotPremiumUser()
            }
        )
    }
    // suggest delete my menu for premium user
    if (state.cannotDoOcrByMyMenuMaxWhenPremiumUser) {
        // Also reads premiumPlanStatus with !!, so the flag must only be raised once the status is
        // known. The dialog only shows the premium limit and can only be dismissed.
        SuggestDeleteMyMenuForPremiumUserDialog(
            myMenuMaxNum = mealRegisterByImagesViewModel.premiumPlanStatus.value!!.myMenuMenuNumWhenPremium,
            onSelectDismiss = {
                mealRegisterByImagesViewModel.consumeCannotDoOcrByMyMenuMaxWhenPremiumUser()
            }
        )
    }
    // on boarding before ocr
    if (state.openOnBoardingDialogForCameraOcr || state.openOnBoardingDialogForAlbumOcr) {
        // Camera takes precedence when both onboarding flags are set, as with the failure dialog.
        val ocrType =
            if (state.openOnBoardingDialogForCameraOcr) {
                OcrType.Camera
            } else {
                OcrType.Album
            }
        // On dismiss, the checkbox value is stored under the same key that startOcr read. For
        // example, checking it for album sets PREF_NEVER_SHOW_DIALOG_BEFORE_ALBUM_OCR, and the
        // next album OCR goes straight to startAlbumOcr. The dialog state is consumed before OCR
        // starts, so it is not shown again during the OCR launch.
        OnBoardingDialogBeforeOcr(
            onSelectDismiss = { isCheckedValueWhetherShowAgain ->
                when (ocrType) {
                    OcrType.Camera -> {
                        PreferenceUtils.setBoolean(
                            context,
                            "PREF_NEVER_SHOW_DIALOG_BEFORE_OCR",
                            isCheckedValueWhetherShowAgain
                        )
                    }
                    OcrType.Album -> {
                        PreferenceUtils.setBoolean(
                            context, "PREF_NEVER_SHOW_DIALOG_BEFORE_ALBUM_OCR",
                            isCheckedValueWhetherShowAgain
                        )
                    }
                }
                mealRegisterByImagesViewModel.consumeOnBoardingDialogForOc()
                when (ocrType) {
                    OcrType.Camera -> {
                        startCameraOcr()
                    }
                    OcrType.Album -> {
                        startAlbumOcr()
                    }
                }
            },
        )
    }

    // loading
    state.loadingMessage?.let {
        // Shown whenever loadingMessage is non-null, independently of the other dialogs, and
        // hidden only when the view model clears the message.
        LoadingProgressIndicatorDialog(message = it)
    }
}
