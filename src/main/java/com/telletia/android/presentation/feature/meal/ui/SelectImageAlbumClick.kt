package com.telletia.android.presentation.feature.meal.ui

internal class SelectImageAlbumClick(
    private val openAlbum: () -> Unit,
    private val closeDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The album is opened first, and the dialog is closed after that request.
        openAlbum()
        closeDialog()
    }
}
