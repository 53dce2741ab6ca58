/*
 * Builds app-wide objects from dependencies passed in as parameters, so the caller decides how
 * they are wired and how long they live. Most functions just construct or return an object.
 * provideFirebaseEvent also sets the analytics collection state before it wraps FirebaseAnalytics.
 */
package com.telletia.android.di

import android.app.Application
import android.content.Context

import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.ImageRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.log.FirebaseEventImpl
import com.telletia.android.presentation.feature.barcode.LegacyFeature
import com.telletia.android.presentation.feature.service.AlarmReceiver
import com.telletia.android.presentation.feature.service.AlarmReceiverExt
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.google.firebase.analytics.FirebaseAnalytics

object AppModule {

    /**
     * Application is a Context, so it is returned unchanged.
     */
    fun provideContext(application: Application): Context = application

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun provideFirebaseEvent(
        context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        remoteConfigRepository: RemoteConfigRepository,
        debugMenuValuesRepository: DebugMenuValuesRepository,
    ): FirebaseEvent {
        // Turned on first as the default, so users who are not debug menu users, and debug users
        // with no saved value, always collect.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        // The saved setting is read only for debug menu users, so only they can turn collection
        // off.
        if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
            val isEnabled: Boolean? = debugMenuValuesRepository.getFirebaseAnalyticsEnabled()
            // Example: a debug user who saved false ends with collection off, while a saved true
            // or null leaves it on from the line above.
            if (isEnabled != null) firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled)
        }
        return FirebaseEventImpl(firebaseAnalytics)
    }

    fun provideErrorHandler(
        firebaseEvent: FirebaseEvent,
        telletiaRepository: TelletiaRepository,
        alarmReceiver: AlarmReceiver,
        legacyFeature: LegacyFeature,
    ): ErrorHandler {
        return ErrorHandler(
            firebaseEvent = firebaseEvent,
            telletiaRepository = telletiaRepository,
            alarmReceiver = alarmReceiver,
            legacyFeature = legacyFeature,
        )
    }

    /**
     * A new receiver on each call, with no dependencies.
     */
    fun provideAlarmReceiver() = AlarmReceiver()

    fun provideAlarmReceiverExt(repository: ImageRepository): AlarmReceiverExt {
        return AlarmReceiverExt(repository)
    }
}
