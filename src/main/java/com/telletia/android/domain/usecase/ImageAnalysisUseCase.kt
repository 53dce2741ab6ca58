/*
 * Extension helpers that read image metadata through a ContentResolver and decode, rotate, shrink
 * and JPEG-encode bitmaps. The metadata covers capture time, display name, type extension, byte
 * size and EXIF rotation. isImage builds on getMimeType, isFileMin20M on length, and readBitmap on
 * getRotation and rotate below Android P. No state is shared; each call runs its own query or
 * stream.
 */
package com.telletia.android.domain.usecase

import java.io.ByteArrayOutputStream
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns.DATE_TAKEN
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import com.telletia.android.util.DataCenter
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import timber.log.Timber

/**
 * Returns a time in milliseconds: DATE_TAKEN on Q and later, otherwise DATE_ADDED, and the current
 * time when the query returns null.
 */
fun Uri.getAddedTime(contentResolver: ContentResolver): Long {
  return contentResolver.query(this, null, null, null, null)?.use {
    try {
      it.moveToFirst()
      val msec = if (SDK_INT >= Build.VERSION_CODES.Q) {
        it.getLong(it.getColumnIndexOrThrow(DATE_TAKEN))
      } else {
        it.getDateAdded()
      }
      // A DATE_TAKEN of 0 falls back to DATE_ADDED.
      if (msec == 0L) it.getDateAdded() else msec
    } catch (e: IllegalArgumentException) {
      try {
        it.getDateAdded()
      } catch (e: IllegalArgumentException) {
        // Neither column exists, so the current time is used.
        Calendar.getInstance(DataCenter.getLocale()).timeInMillis
      }
    }
  } ?: Calendar.getInstance(DataCenter.getLocale()).timeInMillis
}

/**
 * Compresses at JPEG quality 90; the stream round-trip returns the same bytes the buffer already
 * holds.
 */
fun Bitmap.getBytesArrayFromBitmapRough(): ByteArray {
  return ByteArrayOutputStream().let { stream ->
    compress(Bitmap.CompressFormat.JPEG, 90, stream)
    stream.toByteArray().inputStream().buffered().use {
      it.readBytes()
    }
  }
}

/**
 * DATE_ADDED is read as seconds, so multiplying by 1000 gives milliseconds comparable to
 * DATE_TAKEN, e.g. 1,700,000,000 becomes 1,700,000,000,000.
 */
@SuppressLint("InlinedApi")
private fun Cursor.getDateAdded() =
  getLong(getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)) * 1000L

/**
 * Reads the display name from the first row; a null cursor yields null.
 */
fun Uri.getFileName(contentResolver: ContentResolver): String? {
  return contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
    ?.use {
    it.moveToFirst()
    it.getString(0)
  }
}

fun Uri.getMimeType(contentResolver: ContentResolver): String? {
  return if (this.scheme == ContentResolver.SCHEME_CONTENT) {
    // Returns the extension mapped from the MIME type (e.g. "image/jpeg" gives "jpg"), not the
    // MIME type itself.
    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(this))
  } else {
    // Non-content URIs take the extension from the file path.
    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(this.path)).toString())
  }
}

/**
 * 画像の回転角度を取得する
 *
 * @param contentResolver ContentResolver [android.content.ContentResolver]
 * @return Float 回転角度
 */
@RequiresApi(Build.VERSION_CODES.N)
fun Uri.getRotation(contentResolver: ContentResolver): Float {

  // A stream that cannot be opened leaves the rotation at 0.
  val inputStream = contentResolver.openInputStream(this)
  inputStream?.use {
    val orientation =
      ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    return when (orientation) {
      // Only the three pure rotations map to angles; other orientation values, including flips,
      // give 0.
      ExifInterface.ORIENTATION_ROTATE_90 -> 90f
      ExifInterface.ORIENTATION_ROTATE_180 -> 180f
      ExifInterface.ORIENTATION_ROTATE_270 -> 270f
      else -> 0f
    }
  }
  return 0F
}

fun Uri.isFileMin20M(contentResolver: ContentResolver): Boolean {
  val maxSizeByMByte = 20

  // 1048576 bytes is one MiB and Long division truncates, so 20.9 MiB gives 20 and false, while an
  // unknown length of -1 gives 0 and true.
  return (this.length(contentResolver) / 1048576 < maxSizeByMByte)

}

fun Uri.isImage(contentResolver: ContentResolver): Boolean {
  val mimeType = getMimeType(contentResolver)
  Timber.i(mimeType)
  // Null gives false; otherwise the extension must contain "jpeg", "jpg" or "png".
  return mimeType?.let {
    it.contains("jpeg") || it.contains("jpg") || it.contains("png")

  } ?: false
}

/**
 * Tries the asset descriptor length first, then the SIZE column for content URIs, and returns -1
 * when neither gives a value.
 */
fun Uri.length(contentResolver: ContentResolver): Long {
  val assetFileDescriptor = try {
    contentResolver.openAssetFileDescriptor(this, "r")
  } catch (e: FileNotFoundException) {
    null
  }
  assetFileDescriptor?.use { descriptor ->
    val length = descriptor.length
    // The descriptor reports -1 when its length is unknown, so the query path is tried instead.
    if (length != -1L) {
      return length
    }
  }

  if (this.scheme == ContentResolver.SCHEME_CONTENT) {
    val cursor = contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)
    return cursor?.use {
      val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
      if (sizeIndex != -1) {
        it.moveToFirst()
        // A failing getLong (e.g. a null size) yields -1.
        return kotlin.runCatching { it.getLong(sizeIndex) }.getOrDefault(-1L)
      }
      return -1L
    } ?: -1L
  }
  return -1L
}

fun Uri.readBitmap(contentResolver: ContentResolver): Bitmap? {
  // Below P the MediaStore bitmap is rotated by the EXIF angle; from P on ImageDecoder decodes the
  // source with no rotation step here.
  return if (SDK_INT < Build.VERSION_CODES.P) {
    val angle = getRotation(contentResolver)
    //端末の写真から選んだときの回転情報を含める
    MediaStore.Images.Media.getBitmap(contentResolver, this)
      ?.rotate(angle)
  } else {
    val source = ImageDecoder.createSource(contentResolver, this)
    ImageDecoder.decodeBitmap(source)
  }
}

fun Uri.refreshGallery(contentResolver: ContentResolver) {
  contentResolver.notifyChange(this, null)
}

fun Bitmap.rotate(degrees: Float): Bitmap {
  val matrix = Matrix().apply { postRotate(degrees) }
  // createBitmap returns a new bitmap whose bounds fit the rotation, so 90 degrees swaps width and
  // height.
  return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

//短い方の辺を指定した長さにリサイズする
fun Bitmap.shrinkBitmapWithShort(minLengthOfSide: Int): Bitmap {

  // Returned unchanged only when the target exceeds both sides; a target between the two sides
  // enlarges the image.
  if (minLengthOfSide > this.width && minLengthOfSide > this.height) {
    return this
  }

  // Picks the shorter side, using height when the sides are equal.
  val length = if(height > width) {
    this.width
  } else {
    this.height
  }

  // Example: 4000x3000 with target 1080 gives scale 0.36, so the output is 1440x1080.
  val scale = minLengthOfSide.toFloat() / length
  val outputWidth = (this.width * scale).toInt()
  val outputHeight = (this.height * scale).toInt()

  // Filtering is off, so pixels are sampled without smoothing.
  val resizedBitmap: Bitmap = Bitmap.createScaledBitmap(this, outputWidth, outputHeight, false)
  System.gc()

  return resizedBitmap
}
