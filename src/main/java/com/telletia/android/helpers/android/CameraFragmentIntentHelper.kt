/*
 * Launches an external camera app from a fragment and reports the outcome through an optional
 * callback. startCameraIntent checks that storage is mounted, records the start date, creates a
 * uniquely named PNG file, and passes its provider URI as the capture output. onActivityResult
 * then hands that stored URI to the callback. The date, the URIs and the rotation are kept in
 * fields and round-tripped through a Bundle, so a result that arrives after the fragment is
 * recreated can still be reported.
 */
package com.telletia.android.helpers.android

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.telletia.android.camera.convertIntoProviderUri
import com.telletia.android.util.DataCenter
import com.telletia.android.util.camerautil.CameraIntentHelperCallback
import com.telletia.android.util.camerautil.DateParser
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

class CameraFragmentIntentHelper(
    private var fragment: Fragment,
    private val cameraIntentHelperCallback: CameraIntentHelperCallback?
) {
    private var currentPhotoPath: String? = null

    private var preDefinedCameraUri: Uri? = null
    /**
     * This is the URI that onActivityResult reports, so it must survive recreation through
     * onSaveInstanceState.
     */
    private var photoUri: Uri? = null
    private var rotateXDegrees: Int = 0
    /**
     * Set just before each launch attempt, and passed to the callback together with the URI.
     */
    private var dateCameraIntentStarted: Date? = null

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", DataCenter.getLocale()).format(Date())
        val imageFileName = "PNG_" + timeStamp + "_"
        val storageDir = fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts generated digits between the prefix and the suffix, so two
        // captures in the same second still get distinct names.
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".png", /* suffix */
            storageDir      /* directory */
        )

        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Passes whatever photoUri and rotation are stored. In this class, rotateXDegrees changes only
     * through restore.
     */
    private fun onPhotoUriFound() {
        if (cameraIntentHelperCallback != null)
            cameraIntentHelperCallback.onPhotoUriFound(dateCameraIntentStarted, photoUri, rotateXDegrees)
    }

    private fun onSdCardNotMounted() {
        if (cameraIntentHelperCallback != null)
            cameraIntentHelperCallback.onSdCardNotMounted()
    }

    /**
     * Only the request code is checked. Any of the seven codes from 100 through 700, in steps of
     * 100, reports the stored photo; other codes are ignored.
     */
    fun onActivityResult(requestCode: Int) {
        if (requestCode == 100 || requestCode == 200 || requestCode == 300 || requestCode == 400 || requestCode == 500 || requestCode == 600 || requestCode == 700) {
            onPhotoUriFound()
        }
    }

    /**
     * Reads each value under the same key onSaveInstanceState used, and only if present. Call it
     * before onActivityResult after recreation, so that the callback gets the saved URI and date.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("de.ecotastic.android.camerautil.example.TakePhotoActivity.dateCameraIntentStarted")) {
                dateCameraIntentStarted =
                    DateParser.stringToDate(savedInstanceState.getString("de.ecotastic.android.camerautil.example.TakePhotoActivity.dateCameraIntentStarted"))
            }
            if (savedInstanceState.containsKey("de.ecotastic.android.camerautil.example.TakePhotoActivity.CAMERA_PIC_URI_STATE")) {
                preDefinedCameraUri = Uri.parse(savedInstanceState.getString("de.ecotastic.android.camerautil.example.TakePhotoActivity.CAMERA_PIC_URI_STATE"))
            }
            if (savedInstanceState.containsKey("de.ecotastic.android.camerautil.example.TakePhotoActivity.PHOTO_URI_STATE")) {
                photoUri = Uri.parse(savedInstanceState.getString("de.ecotastic.android.camerautil.example.TakePhotoActivity.PHOTO_URI_STATE"))
            }
            if (savedInstanceState.containsKey("de.ecotastic.android.camerautil.example.TakePhotoActivity.ROTATE_X_DEGREES_STATE")) {
                rotateXDegrees = savedInstanceState.getInt("de.ecotastic.android.camerautil.example.TakePhotoActivity.ROTATE_X_DEGREES_STATE")
            }
        }
    }

    fun onSaveInstanceState(savedInstanceState: Bundle) {
        if (dateCameraIntentStarted != null) {
            savedInstanceState.putString(
                "de.ecotastic.android.camerautil.example.TakePhotoActivity.dateCameraIntentStarted",
                DateParser.dateToString(dateCameraIntentStarted!!)
            )
        }
        if (preDefinedCameraUri != null) {
            savedInstanceState.putString("de.ecotastic.android.camerautil.example.TakePhotoActivity.CAMERA_PIC_URI_STATE", preDefinedCameraUri.toString())
        }
        if (photoUri != null) {
            savedInstanceState.putString("de.ecotastic.android.camerautil.example.TakePhotoActivity.PHOTO_URI_STATE", photoUri.toString())
        }
        // The rotation is always written, while the date and the URIs are written only when set.
        savedInstanceState.putInt("de.ecotastic.android.camerautil.example.TakePhotoActivity.ROTATE_X_DEGREES_STATE", rotateXDegrees)
    }

    fun startCameraIntent(requestCode: Int) {
        // Check if external storage is mounted
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                dateCameraIntentStarted = Date()
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val context = fragment.requireActivity()
                // If no app can handle the capture intent, the method returns with no callback.
                if (cameraIntent.resolveActivity(context.packageManager) != null) {
                    // Create the File where the photo should go
                    var photoFile: File?
                    photoFile = try {
                        // A failure to create the file is logged, and the launch is skipped
                        // without notifying the callback.
                        createImageFile()
                    } catch (ex: IOException) {
                        Timber.e(ex)
                        null
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        photoUri = photoFile.convertIntoProviderUri(context)
                        // The camera app writes the full image to this URI instead of returning it
                        // in the result data.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        fragment.startActivityForResult(cameraIntent, requestCode)
                    }
                }
            } catch (e: ActivityNotFoundException) {
                if (cameraIntentHelperCallback != null) {
                    cameraIntentHelperCallback.logException(e)
                    cameraIntentHelperCallback.onCouldNotTakePhoto()
                }
            }
        } else {
            onSdCardNotMounted()
        }
    }

    companion object
}
