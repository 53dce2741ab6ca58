/*
 * Receives CameraIntentHelper's outcomes: the photo URI with start time and rotation, unmounted
 * storage, a failed launch, and exceptions to log.
 */
package com.telletia.android.util.camerautil;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Date;

public interface CameraIntentHelperCallback {
    void onPhotoUriFound(@Nullable Date dateCameraIntentStarted, Uri photoUri, int rotateXDegre);

    void onSdCardNotMounted();

    void onCouldNotTakePhoto();

    void logException(Exception e);

}
