package com.telletia.android.presentation.feature.meal.ui

internal class SelectImageCameraOcrClick(
    private val selectCameraOcr: () -> Unit,
    private val closeDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The OCR camera action runs first, and the dialog is closed after it returns.
        selectCameraOcr()
        closeDialog()
    }
}
