/*
 * Photo-pick callback with no arguments that opens the image selection dialog through the
 * fragment's photo pick helper.
 */
package com.telletia.android.presentation.feature.mymenu

class PhotoPickCallback(
    private val fragment: ManualCreateMyMenuFragment
): () -> Unit {
    override fun invoke() {
        fragment._photoPickHelper.launchSelectImageDialog()
    }
}
