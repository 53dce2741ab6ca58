/*
 * Creates each database and preference store implementation from a Context, one factory method per
 * store. Each method builds a new object on every call, so a caller that needs a single shared
 * database must keep the result. A single DatabaseModule is created ahead of time in the companion
 * object and shared through instance. None of the methods keep state between calls.
 */
package com.telletia.android.di

import android.content.Context

import com.telletia.android.challenge.data.db.TeamInfoDatabase
import com.telletia.android.challenge.data.db.TeamInfoRoomDatabase
import com.telletia.android.challenge.data.db.ThemeDatabase
import com.telletia.android.challenge.data.db.ThemeRoomDatabase
import com.telletia.android.challenge.data.db.UserJwtDatabase
import com.telletia.android.challenge.data.db.UserJwtRoomDatabase
import com.telletia.android.data.db.TelletiaFeatureDatabase
import com.telletia.android.data.db.TelletiaFeatureRoomDatabase
import com.telletia.android.data.db.DynamicLinkDatabase
import com.telletia.android.data.db.DynamicLinkRoomDatabase
import com.telletia.android.data.db.InstalledFromDatabase
import com.telletia.android.data.db.InstalledFromRoomDatabase
import com.telletia.android.helpers.DeviceInfoDaoImpl
import com.telletia.android.helpers.PrBannerPreferencesDataStoreImpl
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.db.PrBannerPreferencesDataStore
import com.telletia.android.infra.db.RegisteredMealDaysPreferenceDataStore
import com.telletia.android.infra.db.RegisteredMealDaysPreferenceDataStoreImpl
import com.telletia.android.infra.repository.RemoteConfigRepository

open class DatabaseModule {
    /**
     * Device info needs the remote config as well as the context, unlike the other stores.
     */
    fun provideDeviceInfoDao(context: Context, remoteConfigRepository: RemoteConfigRepository): DeviceInfoDao {
        return DeviceInfoDaoImpl(context, remoteConfigRepository)
    }

    /**
     * A new object on each call, like every method here; calling twice gives two separate database
     * objects.
     */
    fun provideTelletiaFeatureDatabase(context: Context): TelletiaFeatureDatabase {
        return TelletiaFeatureRoomDatabase(context)
    }

    fun providePrBannerPreferencesDataStore(context: Context): PrBannerPreferencesDataStore {
        return PrBannerPreferencesDataStoreImpl(context)
    }

    fun provideDynamicLinkDatabase(context: Context): DynamicLinkDatabase {
        return DynamicLinkRoomDatabase(context)
    }

    fun provideInstalledFromDatabase(context: Context): InstalledFromDatabase {
        return InstalledFromRoomDatabase(context)
    }

    fun provideRegisteredMealDaysPreferenceDataStore(context: Context): RegisteredMealDaysPreferenceDataStore {
        return RegisteredMealDaysPreferenceDataStoreImpl(context)
    }

    fun provideTeamInfoDatabase(context: Context): TeamInfoDatabase {
        return TeamInfoRoomDatabase(context)
    }

    fun provideThemeDatabase(context: Context): ThemeDatabase {
        return ThemeRoomDatabase(context)
    }

    fun provideUserJwtDatabase(context: Context): UserJwtDatabase {
        return UserJwtRoomDatabase(context)
    }

    companion object {
        @Suppress("ktlint:standard:property-naming")
        private val _instance: DatabaseModule = DatabaseModule()

        /**
         * Returns the same object on every read; JvmStatic lets Java call it on the class without
         * going through Companion.
         */
        @JvmStatic
        val instance: DatabaseModule get() = _instance
    }
}
