/*
 * Forwards to the same in-app review use case call, suspending until it completes.
 */
package com.telletia.android.image

suspend fun recordRegisterMealDaysFromFoodHistory(activity: ImageAnalysisResultActivity) {
    activity.inAppReviewUseCase.recordeRegisterMealDaysRecord()
}
