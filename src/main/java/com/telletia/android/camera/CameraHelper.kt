/*
 * createImageFile makes a uniquely named empty JPEG, and convertIntoProviderUri turns a file into
 * a content URI through the FileProvider. getBitmap decodes an image from a URI on the IO
 * dispatcher and returns a Deferred that must be awaited. The JvmName variants let Java call the
 * same logic without the extension syntax.
 */
package com.telletia.android.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The content URI of a photo file, shared through the app's FileProvider
 * (authority "<package>.fileprovider", paths under the app's pictures folder).
 */
fun File.convertIntoProviderUri(context: Context): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", this)

/**
 * A new empty JPEG file for the camera to write into, or null when it can't be made.
 */
fun Context.createImageFile(): File? = try {
    // Locale.US keeps the stamp in ASCII digits whatever the device locale is.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    // getExternalFilesDir returns null when external storage is unavailable, so filesDir is used
    // instead. createTempFile adds random digits after the stamp, so two calls within the same
    // second still get different names.
    File.createTempFile("JPEG_${timeStamp}_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir)
} catch (e: IOException) {
    null
}

@JvmName("createImageFileFor")
fun createImageFile(context: Context): File? = context.createImageFile()

/**
 * Reads the image at uri on the IO dispatcher; null when it can't be read.
 */
fun getBitmap(uri: Uri, context: Context): Deferred<Bitmap?> = CoroutineScope(Dispatchers.IO).async {
    try {
        // The result is null when the resolver gives no stream or decodeStream cannot decode it;
        // use closes the stream either way.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }
}

@JvmName("getBitmapOf")
fun Uri.getBitmap(context: Context): Deferred<Bitmap?> = getBitmap(this, context)
