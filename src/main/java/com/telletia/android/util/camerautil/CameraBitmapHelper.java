/*
 * Deletes the media item behind a content URI and calls refreshGallery only when the resolver
 * reports at least one deleted row. A null URI, zero rows or any exception, which is logged,
 * returns false.
 */
package com.telletia.android.util.camerautil;

import android.content.Context;
import android.net.Uri;

import com.telletia.android.domain.usecase.ImageAnalysisUseCaseKt;

import timber.log.Timber;

public class CameraBitmapHelper {

    public static boolean deleteImageWithUriIfExists(Uri imageUri, Context context) {
        try {
            if (imageUri != null) {
                int rowsDeleted = context.getContentResolver().delete(imageUri, null,
                        null);

                if (rowsDeleted > 0) {
                    ImageAnalysisUseCaseKt.refreshGallery(imageUri, context.getContentResolver());
                    return true;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

}
