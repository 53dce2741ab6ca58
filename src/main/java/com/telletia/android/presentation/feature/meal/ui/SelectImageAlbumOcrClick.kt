package com.telletia.android.presentation.feature.meal.ui

internal class SelectImageAlbumOcrClick(
    private val selectAlbumOcr: () -> Unit,
    private val closeDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The OCR album action runs first, and the dialog is closed after it returns.
        selectAlbumOcr()
        closeDialog()
    }
}
