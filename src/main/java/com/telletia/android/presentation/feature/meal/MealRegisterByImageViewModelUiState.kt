/*
 * Immutable bundle of UI state values; each OCR failure field pairs a Boolean flag with an
 * optional String, and two fields are nullable.
 */
package com.telletia.android.presentation.feature.meal

data class MealRegisterByImageViewModelUiState(
    val openSelectImageDialog: OpenSelectImageDialogFrom?,
    val loadingMessage: String?,
    val failureCameraOcr: Pair<Boolean, String?>,
    val failureAlbumOcr: Pair<Boolean, String?>,
    val cannotDoOcrByMyMenuMaxWhenNotPremiumUser: Boolean,
    val cannotDoOcrByMyMenuMaxWhenPremiumUser: Boolean,
    val openOnBoardingDialogForCameraOcr: Boolean,
    val openOnBoardingDialogForAlbumOcr: Boolean,
)
