/*
 * Suspends until the activity's inAppReviewUseCase finishes recordeRegisterMealDaysRecord.
 */
package com.telletia.android.image

suspend fun recordRegisterMealDaysFromFoodAnalysis(activity: ImageAnalysisResultActivity) {
    activity.inAppReviewUseCase.recordeRegisterMealDaysRecord()
}
