/*
 * Suspends until the Google ad ID resolves, then registers the adjust, Google and Android IDs with
 * the repository unless each one already matches what was last sent. The sent values are stored in
 * preferences only when registration succeeds.
 */
package com.telletia.android.ui.activity.login

import com.telletia.android.pref.PreferenceUtils

import kotlinx.coroutines.Deferred

import timber.log.Timber

/**
 * from [MainActivity.sendAdjustIdIfNeed]
 */
private suspend fun MainActivity.sendAdjustIdIfNeedSuspend(
    googleAdId: Deferred<String?>,
    adjustAdId: String?,
    justSendAdjustId: String?,
    justSendGoogleAdId: String?,
    androidId: String?,
    justSendAndroidId: String?
) {
    val googleAdIdResult = googleAdId.await()

    // A null new ID counts as sent when its key exists and the old value is null or empty, because
    // nulls are stored as "". For example, a null ID against a stored "" counts as sent.
    fun isSent(new: String?, old: String?, key: String): Boolean {
        return if (new == null) {
            PreferenceUtils.contains(this, key) && old.isNullOrEmpty()
        } else {
            PreferenceUtils.contains(this, key) && old == new
        }
    }

    val adjustIdIsSent = isSent(adjustAdId, justSendAdjustId, "JUST_SEND_ADJUST_AD_ID")
    val googleIdIsSent = isSent(googleAdIdResult, justSendGoogleAdId, "JUST_SEND_GOOGLE_AD_ID")
    val androidIdIsSent = isSent(androidId, justSendAndroidId, "JUST_SEND_ANDROID_ID")

    if (adjustIdIsSent && googleIdIsSent && androidIdIsSent) {
        return
    }

    // A thrown exception is logged and treated as failure, so nothing is stored and the next call
    // retries.
    val result = try {
        val adjustIdToSend = adjustAdId ?: ""
        val googleIdToSend = googleAdIdResult ?: ""
        val androidIdToSend = androidId ?: ""

        telletiaRepository.registerAdid(adjustIdToSend, googleIdToSend, androidIdToSend)
    } catch (e: Exception) {
        Timber.e(e)
        false
    }

    if (result) {
        PreferenceUtils.setString(this, "JUST_SEND_ADJUST_AD_ID", adjustAdId ?: "")
        PreferenceUtils.setString(this, "JUST_SEND_GOOGLE_AD_ID", googleAdIdResult ?: "")
        PreferenceUtils.setString(this, "JUST_SEND_ANDROID_ID", androidId ?: "")
    }
}
