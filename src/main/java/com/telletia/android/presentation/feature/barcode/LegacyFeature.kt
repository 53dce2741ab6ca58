/*
 * Declares a single hook for forcing a logout, given a Context, a FirebaseEvent and an
 * AlarmReceiver.
 */
package com.telletia.android.presentation.feature.barcode

import android.content.Context
import com.telletia.android.presentation.feature.service.AlarmReceiver
import com.telletia.android.presentation.feature.util.FirebaseEvent

interface LegacyFeature {
    fun forceLogout(context: Context, firebaseEvent: FirebaseEvent, alarmReceiver: AlarmReceiver)
}
