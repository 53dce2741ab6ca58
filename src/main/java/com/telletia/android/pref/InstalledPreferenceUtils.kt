/*
 * Keeps the app's install time in its own private preferences file, apart from the default
 * preferences. setInstallDate stores the current time in epoch milliseconds, getInstallDate reads
 * it back, and clearAll empties the whole file.
 */
package com.telletia.android.pref

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

internal object InstalledPreferenceUtils {

    /** Shared Preferences ファイル名 */
    private const val PREF_FILE_NAME = "android_rate_pref_file"

    /** インストール日時 */
    private const val KEY_FIRST_LAUNCH_TIME = "android_rate_install_date"

    @JvmStatic
    fun clearAll(context: Context) {
        getPreferencesEditor(context).clear().apply()
    }

    @JvmStatic
    fun getInstallDate(context: Context): Long {
        // Returns 0 when no install time has been stored, for example after clearAll.
        return getPreferences(context).getLong(KEY_FIRST_LAUNCH_TIME, 0L)
    }

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
    }

    private fun getPreferencesEditor(context: Context): SharedPreferences.Editor {
        return getPreferences(context).edit()
    }

    @JvmStatic
    fun setInstallDate(context: Context) {
        getPreferencesEditor(context).run {
            putLong(KEY_FIRST_LAUNCH_TIME, Date().time)
        }.apply()
    }
}
