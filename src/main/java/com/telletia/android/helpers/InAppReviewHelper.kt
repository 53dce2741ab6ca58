/*
 * Splits the Google Play in-app review into two steps. preLoadInAppReview requests a ReviewInfo
 * ahead of time, and launchInAppReview later shows the review flow from that pair. The Deferred is
 * returned at once and completed from the Play task listener, with null on failure. Callers should
 * therefore await it and launch only when the result is non-null.
 */
package com.telletia.android.helpers

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import timber.log.Timber

/**
 * Google Play のアプリ内レビューに必要なデータを事前に読み込みます
 * 失敗したときは null で完了します
 */
fun preLoadInAppReview(context: Context): Deferred<Pair<ReviewManager, ReviewInfo>?> = CompletableDeferred<Pair<ReviewManager, ReviewInfo>?>().apply {
    val manager = ReviewManagerFactory.create(context)
    val request = manager.requestReviewFlow()
    // Completion happens inside this listener, so awaiting the Deferred suspends until Play
    // answers.
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo = task.result
            complete(manager to reviewInfo)
        } else {
            complete(null)
            Timber.e("Failed to In-App-Review flow.")
        }
    }
}

/**
 * 評価を促すダイアログを表示します
 * @param activity アクティビティ
 * @param reviewManagerAndInfo [preLoadInAppReview]で取得できたデータ
 * @param onFinish レビューフローの完了後にコールバックされる
 */
fun launchInAppReview(
    activity: Activity,
    reviewManagerAndInfo: Pair<ReviewManager, ReviewInfo>,
    onFinish: () -> Unit
) {
    val manager = reviewManagerAndInfo.first
    val reviewInfo = reviewManagerAndInfo.second
    val flow = manager.launchReviewFlow(activity, reviewInfo)
    // A complete listener fires on both success and failure, so onFinish is called either way.
    flow.addOnCompleteListener {
        onFinish()
    }
}
