/*
 * Stores integers in a separate private file that PreferenceUtils.removeAll does not clear, so
 * values written here outlive that reset.
 */
package com.telletia.android.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * リセットしない
 */
object NotResetPreferenceUtils {

    @JvmStatic
    fun getIntOrNull(context: Context?, key: String?): Int? {
        // A null context gives null, the same result as a missing key.
        if (context == null) {
            return null
        }
        val preferences = getNotResetSharedPreferences(context)
        // Checking contains first keeps a stored 0 apart from a missing key, so the 0 default is
        // never returned for an absent entry.
        return if (preferences.contains(key)) {
            preferences.getInt(key, 0)
        } else {
            null
        }
    }

    private fun getNotResetSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("not_reset_pref_file", Context.MODE_PRIVATE)
    }

    private fun getNotResetSharedPreferencesEditor(context: Context): SharedPreferences.Editor {
        return getNotResetSharedPreferences(context).edit()
    }

    @JvmStatic
    fun setInt(context: Context, key: String?, value: Int) {
        getNotResetSharedPreferencesEditor(context).apply {
            putInt(key, value)
        }.apply()
    }
}
