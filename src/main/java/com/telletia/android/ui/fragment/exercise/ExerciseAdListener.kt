/*
 * Ad listener for the exercise screen that keeps the default failure handling and also logs each
 * failed load's message and cause as an error.
 */
package com.telletia.android.ui.fragment.exercise

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import timber.log.Timber

/**
 * エクササイズ画面のアドリスナーです
 *
 */
class ExerciseAdListener : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Timber.e("${loadAdError.message} :  ${loadAdError.cause}")
    }
}
