/*
 * Exposes two named Preferences DataStores, one for pr banner data and one for registered meal
 * days, through one object, and wipes both together.
 */
package com.telletia.android.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

object PreferencesDataStoreUtil {
    /**
     * The delegate gives one DataStore per file name and process, so callers share this instance
     * rather than building their own for the same file.
     */
    private val Context.prBannerDataStore by preferencesDataStore("prBannerPreferenceDataStore")
    private val Context.registeredDaysDataStore by preferencesDataStore("registeredMealDaysPreferenceDataStore")

    fun getDataStoreForPrBanner(context: Context): DataStore<Preferences> = context.prBannerDataStore
    fun getDataStoreForRegisteredDays(context: Context): DataStore<Preferences> = context.registeredDaysDataStore

    /**
     * This blocks the calling thread until both clears finish; the banner store is cleared first,
     * so if that edit throws, the second store is left untouched.
     */
    fun removeAllData(context: Context) {
        runBlocking {
            context.prBannerDataStore.edit { pref -> pref.clear() }
            context.registeredDaysDataStore.edit { pref -> pref.clear() }
        }
    }
}
