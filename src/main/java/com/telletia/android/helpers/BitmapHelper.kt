/*
 * Downloads an image from a URL and decodes it into a Bitmap, returning null when the download
 * fails.
 */
package com.telletia.android.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object BitmapHelper {
    /**
     * 画像文字列からBitmapに変更
     *
     * @param strURL
     *
     * @return Bitmap
     */
    @JvmStatic
    fun getBitmapFromURL(strURL: String): Bitmap? {
        // Stays null when an IOException is thrown. decodeStream can also yield null for data it
        // cannot decode.
        var bitmap: Bitmap? = null
        try {
            val url = URL(strURL)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            // Blocks on the network, so Android forbids calling this on the main thread.
            connection.connect()
            val input = connection.inputStream
            bitmap = BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }
}
