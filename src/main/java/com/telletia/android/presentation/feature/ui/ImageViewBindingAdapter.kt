/*
 * Extension functions that load an image URL or Uri into an ImageView with Glide. Every request is
 * built from the application context and differs only in disk caching or in the drawable shown
 * when loading fails. The @JvmStatic functions can be called as static methods from Java or
 * data-binding code.
 */
package com.telletia.android.presentation.feature.ui

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telletia.android.presentation.feature.R

object ImageViewBindingAdapter {
    @JvmStatic
    fun ImageView.loadImageWithCache(imageUri: Uri?) {
        // The application context ties the request to the app's lifetime rather than to an
        // Activity or Fragment, so leaving that screen does not cancel it.
        Glide.with(context.applicationContext)
            .load(imageUri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    }

    @JvmStatic
    fun ImageView.loadImageWithCache(imageUrl: String?) {
        Glide.with(context.applicationContext)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    }

    @JvmStatic
    fun ImageView.loadImageWithNoImage(imageUrl: String?) {
        Glide.with(context.applicationContext)
            .load(imageUrl)
            .error(R.drawable.ic_no_image_data)
            .into(this)
    }

    @JvmStatic
    fun ImageView.loadImageWithNoImagePeople(imageUrl: String?) {
        Glide.with(context.applicationContext)
            .load(imageUrl)
            .error(R.drawable.ic_no_image_circle)
            .into(this)
    }

    fun ImageView.loadUrlWithErrorResource(imageUrl: String?, errorRes: Int) {
        Glide.with(context.applicationContext)
            .load(imageUrl)
            .error(errorRes)
            .into(this)
    }

    @JvmStatic
    fun ImageView.loadImage(imageUrl: String?) {
        Glide.with(context.applicationContext)
            .load(imageUrl)
            .into(this)
    }

    @JvmStatic
    fun ImageView.loadImage(imageUri: Uri?) {
        Glide.with(context.applicationContext)
            .load(imageUri)
            .into(this)
    }
}
