/*
 * Launches the system image-capture activity with an output file URI and reports that URI to a
 * callback when a matching result arrives. startCameraIntent stamps the start time, creates a file
 * under the app's external Pictures directory, converts it to a provider URI and stores it before
 * launching. The host activity must forward onSaveInstanceState, onRestoreInstanceState and
 * onActivityResult, so the stored fields survive recreation and get reported.
 */
package com.telletia.android.util.camerautil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.telletia.android.R;
import com.telletia.android.camera.CameraHelperKt;
import com.telletia.android.util.DataCenter;
import com.telletia.android.util.common.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CameraIntentHelper {

    private final CameraIntentHelperCallback cameraIntentHelperCallback;

    /**
     * Stamped at each startCameraIntent call and passed to the callback. It stays null until a
     * capture starts or a saved value is restored.
     */
    private Date dateCameraIntentStarted = null;
    public Activity mActivity;
    private Uri preDefinedCameraUri = null;
    /**
     * Provider URI the camera app writes into. It is set just before launch and reported by
     * onPhotoUriFound.
     */
    private Uri photoUri = null;
    private Uri photoUriIn3rdLocation = null;
    /**
     * Only restore changes this, so it stays 0 unless a saved bundle carries another value.
     */
    private int rotateXDegrees = 0;
    String currentPhotoPath;

    public CameraIntentHelper(Activity activity, CameraIntentHelperCallback callback) {
        this.mActivity = activity;
        this.cameraIntentHelperCallback = callback;
    }

    /**
     * The prefix follows JPEG_yyyyMMdd_HHmmss_ in DataCenter's locale. createTempFile adds a
     * unique number and .jpg, so two files made in the same second still differ. It throws
     * IOException when the file can't be created.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", DataCenter.getLocale())
                .format(Calendar.getInstance(DataCenter.getLocale()).getTime())
                + "_";
        File storageDir =
                mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Sends the start time, photo URI and rotation. With a null callback the result is dropped.
     */
    private void onPhotoUriFound() {
        if (cameraIntentHelperCallback != null) {
            cameraIntentHelperCallback.onPhotoUriFound(dateCameraIntentStarted, photoUri, rotateXDegrees);
        }
    }

    private void onSdCardNotMounted() {
        if (cameraIntentHelperCallback != null) {
            cameraIntentHelperCallback.onSdCardNotMounted();
        }
    }

    /**
     * Reports the photo URI for the request codes handled by this helper.
     *
     * @param requestCode the request code of the finished activity
     */
    public void onActivityResult(int requestCode) {
        // Codes 100, 200, 300, 500, 600 and 700 fall through to one report; any other code does
        // nothing.
        switch (requestCode) {
            case 100:
            case 200:
            case 300:
            case 500:
            case 600:
            case 700: {
                onPhotoUriFound();
            }
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A null bundle means nothing was saved, so the fields keep their values.
        if (savedInstanceState == null) {
            return;
        }

        // Each key is read only when present and must match the key written in
        // onSaveInstanceState. A date string that can't be parsed restores as null.
        if (savedInstanceState.containsKey("de.ecotastic.android.camerautil.example.TakePhotoActivity.dateCameraIntentStarted")) {
            dateCameraIntentStarted = DateParser.stringToDate(savedInstanceState.getString(
                    "de.ecotastic.android.camerautil.example.TakePhotoActivity.dateCameraIntentStarted"));
        }
        if (savedInstanceState.containsKey("de.ecotastic.android.camerautil.example.TakePhotoActivity.CAMERA_PIC_URI_STATE")) {
            preDefinedCameraUri = Uri.parse((savedInstanceState.getString("de.ecotastic.android.camerautil.example.TakePhotoActivity.CAMERA_PIC_URI_STATE")));
        }
        if (savedInstanceState.containsKey("de.ecotastic.android.camerautil.example.TakePhotoActivity.PHOTO_URI_STATE")) {
            photoUri = Uri.parse((savedInstanceState.getString("de.ecotastic.android.camerautil.example.TakePhotoActivity.PHOTO_URI_STATE")));
        }
        if (savedInstanceState.containsKey("de.ecotastic.android.camerautil.example.TakePhotoActivity.ROTATE_X_DEGREES_STATE")) {
            rotateXDegrees = savedInstanceState.getInt("de.ecotastic.android.camerautil.example.TakePhotoActivity.ROTATE_X_DEGREES_STATE");
        }

    }

    public void onSaveInstanceState(Bundle outState) {
        // Null fields are skipped, so restore leaves them as they are. The rotation is always
        // written.
        if (dateCameraIntentStarted != null) {
            outState.putString("de.ecotastic.android.camerautil.example.TakePhotoActivity.dateCameraIntentStarted", DateParser.dateToString(
                    dateCameraIntentStarted));
        }
        if (preDefinedCameraUri != null) {
            outState.putString("de.ecotastic.android.camerautil.example.TakePhotoActivity.CAMERA_PIC_URI_STATE", preDefinedCameraUri.toString());
        }
        if (photoUri != null) {
            outState.putString("de.ecotastic.android.camerautil.example.TakePhotoActivity.PHOTO_URI_STATE", photoUri.toString());
        }
        outState.putInt("de.ecotastic.android.camerautil.example.TakePhotoActivity.ROTATE_X_DEGREES_STATE", rotateXDegrees);
    }

    /**
     * @param requestCodeCurrent, this is chosen by yourself
     */
    public void startCameraIntent(int requestCodeCurrent) {
        // Storage must be mounted before anything else; otherwise only onSdCardNotMounted fires.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                dateCameraIntentStarted = new Date();
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // With no app to handle image capture, nothing is launched and no callback runs,
                // though the start time has already been updated.
                if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                    File photoFile;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException e) {
                        ToastUtils.showToast(mActivity, mActivity.getString(R.string.failed_to_get_image));
                        return;
                    }
                    // photoUri is set before launch so onActivityResult can report it, and
                    // EXTRA_OUTPUT tells the camera to write into that file.
                    photoUri = CameraHelperKt.convertIntoProviderUri(photoFile, mActivity);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    mActivity.startActivityForResult(takePictureIntent, requestCodeCurrent);
                }

            } catch (ActivityNotFoundException e) {
                if (cameraIntentHelperCallback != null) {
                    cameraIntentHelperCallback.logException(e);
                    cameraIntentHelperCallback.onCouldNotTakePhoto();
                }
            }
        } else {
            onSdCardNotMounted();
        }
    }
}
