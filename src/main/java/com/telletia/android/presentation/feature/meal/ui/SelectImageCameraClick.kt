package com.telletia.android.presentation.feature.meal.ui

internal class SelectImageCameraClick(
    private val openCamera: () -> Unit,
    private val closeDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The camera is opened first, and the dialog is closed after that request.
        openCamera()
        closeDialog()
    }
}
