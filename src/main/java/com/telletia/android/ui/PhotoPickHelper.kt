package com.telletia.android.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.telletia.android.camera.convertIntoProviderUri
import com.telletia.android.camera.createImageFile
import com.telletia.android.presentation.feature.R
import com.telletia.android.util.camerautil.CameraBitmapHelper

class PhotoPickHelper(
    private val activity: FragmentActivity,
    private val launchCamera: ActivityResultLauncher<Uri>,
    private val launchPhotoLibrary: ActivityResultLauncher<String>
) {

    companion object {
        private const val KEY_PHOTO_URI = "KEY_PHOTO_URI"
    }

    /**
     * Stays Uri.EMPTY until a camera capture is launched or a saved value is restored.
     */
    private var _temporaryUri: Uri = Uri.EMPTY

    fun restorePhotoUri(savedInstanceState: Bundle) {
        // If the key is absent, the current value is left as is.
        savedInstanceState.getString(KEY_PHOTO_URI)?.let {
            _temporaryUri = Uri.parse(it)
        }
    }

    fun savePhotoUri(savedInstanceState: Bundle) {
        savedInstanceState.putString(KEY_PHOTO_URI, _temporaryUri.toString())
    }

    fun deletePreSavedPhoto(uri: Uri?) {
        // A null argument falls back to the temporary URI from the last camera launch.
        CameraBitmapHelper.deleteImageWithUriIfExists(uri ?: _temporaryUri, activity)
    }

    fun getTemporaryUri() = _temporaryUri

    fun launchSelectImageDialog() {
        val items = arrayOf<CharSequence>(
            activity.getString(R.string.take_photo),
            activity.getString(R.string.choice_from_lib),
            activity.getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(activity)
        // The tapped row is matched by comparing its label with the string resources again, not by
        // its index.
        builder.setItems(items) { dialog, item ->
            if (items[item] == activity.getString(R.string.take_photo)) {
                // If createImageFile returns null, nothing is launched and the temporary URI stays
                // unchanged.
                createImageFile(activity)?.let {
                    _temporaryUri = it.convertIntoProviderUri(activity.applicationContext)
                    launchCamera.launch(_temporaryUri)
                }
            } else if (items[item] == activity.getString(R.string.choice_from_lib)) {
                launchPhotoLibrary.launch("image/*")
            } else if (items[item] == activity.getString(R.string.cancel)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }
}
