/*
 * Signs the user out on demand: it toasts a re-login prompt, logs a force_logout analytics event,
 * wipes local data and cancels the alarm, then restarts the app at LaunchActivity in a fresh task
 * and restores the previous login type and mail address.
 */
package com.telletia.android.legacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telletia.android.R
import com.telletia.android.pref.InstalledPreferenceUtils
import com.telletia.android.presentation.feature.barcode.LegacyFeature
import com.telletia.android.presentation.feature.service.AlarmReceiver
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.ui.activity.init.LaunchActivity
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.ToastUtils
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

class LegacyFeatureImpl : LegacyFeature {

    override fun forceLogout(context: Context, firebaseEvent: FirebaseEvent, alarmReceiver: AlarmReceiver) {
        // Read before the wipe below, since both are written back at the end once local data has
        // been cleared.
        val loginType: String = DataCenter.getLoginType()
        val mailAddress = CaloUtils.getMailAddress(context)

        ToastUtils.showToast(context, context.getString(R.string.please_relogin), true)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "forceLogout")
        bundle.putString(FirebaseAnalytics.Param.METHOD, "force_logout")
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "bug_and")
        firebaseEvent.sendCustomEvent("select_content", bundle)

        CaloUtils.remoteAllLocalData(context) { alarmReceiver.cancelAlarm(context.applicationContext) }

        InstalledPreferenceUtils.setInstallDate(context)

        // CLEAR_TASK with NEW_TASK drops the whole back stack, and NEW_TASK also lets a
        // non-Activity context start it.
        val intent = Intent(context, LaunchActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        Timber.e("Force logout happened.")
        context.startActivity(intent)

        (context as? Activity)?.finish()

        // Runs after the wipe so the saved login type and address survive it.
        CaloUtils.setBeforeLoginType(context, loginType, mailAddress)
    }
}
