/*
 * Passes any throwable it receives to Timber for error-level logging, as a reusable function
 * object.
 */
package com.telletia.android.ui.activity.login

import timber.log.Timber

/**
 * from [MainActivity.navigateAfterOnBoarding]
 */
private object MainActivityNavigateAfterOnBoardingErrorLogger :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
