/*
 * Queries MediaStore images in steps that are meant to be chained. selection and selectionArgs
 * build the optional today-only filter, getCursorOnTop runs the query with them, and
 * getDeviceImageUris turns the cursor into content URIs when its Single is subscribed. Both filter
 * methods need the same onlyToday, because the ? in the selection needs exactly one argument.
 */
package com.telletia.android.domain.usecase

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.telletia.android.util.common.DateFormatUtils
import io.reactivex.Single
import java.util.Calendar
import java.util.Date

/**
 * Reads the photos of the device's media store.
 */
class PhotoHelper(private val context: Context) {

    /**
     * The images collection of the shared storage.
     */
    val collection: Uri
        get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * The taken date as sent with an analysed image (yyyy-MM-dd HH:mm:ss like DateFormatUtils).
     */
    fun stringFromDateForFormatPost(date: Date): String = DateFormatUtils.dateTimeFromString(date)

    /**
     * Only images added since the start of today when onlyToday, else all (null).
     */
    fun selection(onlyToday: Boolean): String? = if (onlyToday) "${MediaStore.Images.Media.DATE_ADDED}>=?" else null

    fun selectionArgs(onlyToday: Boolean): Array<String>? = if (onlyToday) {
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // DATE_ADDED is stored in seconds, so the midnight time in milliseconds is divided by
        // 1000; e.g. 1700000000000 ms becomes "1700000000".
        arrayOf((start.timeInMillis / 1000).toString())
    } else {
        null
    }

    /**
     * Image ids, newest first.
     */
    fun getCursorOnTop(selection: String?, selectionArgs: Array<String>?): Cursor? =
        context.contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID),
            selection,
            selectionArgs,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )

    /**
     * The content URIs of the cursor's rows; the cursor is closed.
     */
    fun getDeviceImageUris(cursor: Cursor): Single<List<Uri>> = Single.fromCallable {
        // use closes the cursor even when reading fails, so the caller must not touch the cursor
        // after subscribing.
        cursor.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val uris = mutableListOf<Uri>()
            while (it.moveToNext()) {
                // Each row's _ID is appended to the collection URI, so id 42 becomes the
                // collection URI followed by /42.
                uris.add(Uri.withAppendedPath(collection, it.getString(idColumn)))
            }
            uris
        }
    }

    /**
     * True when the URI names no image that can be opened.
     */
    fun isInvalidUri(uri: Uri): Boolean = try {
        // A null stream or any exception, such as a removed file or a refused permission, counts
        // as invalid; a stream that does open is closed at once.
        context.contentResolver.openInputStream(uri)?.use { false } ?: true
    } catch (e: Exception) {
        true
    }
}
