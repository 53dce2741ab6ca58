/*
 * Loads the image at path through Glide as a bitmap and turns it into a string with
 * CaloUtils.getStrFromBmForApiRequest. The result is emitted from an RxJava Single that subscribes
 * on a new thread.
 */
package com.telletia.android.helpers.android

import android.content.Context
import com.bumptech.glide.Glide
import com.telletia.android.util.common.CaloUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ImageHelper(private val context: Context) {

    fun urlToBase64Image(path: String): Single<String> = Single.create<String> { single ->
        val target = Glide.with(context.applicationContext)
            .asBitmap()
            .load(path)
            .submit()
        // get() blocks until the bitmap is ready, so the work runs off the caller's thread; a
        // thrown load failure reaches the subscriber as an error.
        val bitmap = target.get()
        val base64Icon = CaloUtils.getStrFromBmForApiRequest(bitmap)
        // A null conversion result is emitted as an empty string.
        single.onSuccess(base64Icon ?: "")
        Glide.with(context.applicationContext).clear(target)
    }.subscribeOn(Schedulers.newThread())
}
