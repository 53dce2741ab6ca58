/*
 * Logs ad load failures as errors while keeping the default AdListener behaviour.
 */
package com.telletia.android.meal.register

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

class MealMenuDetailAdListener: AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError){
        super.onAdFailedToLoad(loadAdError);
        // A null cause is concatenated as the text "null".
        Timber.e(loadAdError.message + " :  "+loadAdError.cause);
    }
}
