/*
 * Handles ad loading failures by logging the error's message and cause. Every other callback keeps
 * the base listener's behavior.
 */
package com.telletia.android.meal.register

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import timber.log.Timber

class MealRegisterMainOnResumeAdListener : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Timber.e("${loadAdError.message} :  ${loadAdError.cause}")
    }
}
