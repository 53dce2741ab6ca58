/*
 * Provides typed read and write helpers over the app's default SharedPreferences. Readers that
 * accept a null Context return a fallback (false, 0, null or an empty list) without touching
 * storage. The OrNull variants use contains to return null for absent keys rather than a default.
 * String lists are stored as a JSON array string by setStringList and parsed back by
 * getStringList, and removeAll clears both the default file and the install-date file.
 */
package com.telletia.android.pref

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceManager
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

object PreferenceUtils {
    @JvmStatic
    fun contains(context: Context, key: String?): Boolean {
        return getDefaultSharedPreferences(context).contains(key)
    }

    @JvmStatic
    fun getBoolean(context: Context?, key: String?): Boolean {
        return if (context == null) {
            false
        } else PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)
    }

    @JvmStatic
    fun getBooleanOrNull(context: Context?, key: String?): Boolean? {
        if (context == null) {
            return null
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Checking contains separates a stored false from an absent key, which getBoolean with a
        // false default alone cannot do.
        return if (preferences.contains(key)) {
            preferences.getBoolean(key, false)
        } else {
            null
        }
    }

    private fun getDefaultSharedPreferences(context: Context): SharedPreferences {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences
    }

    @JvmStatic
    fun getFreePercentage(context: Context): Int {
        val preferences = getDefaultSharedPreferences(context)
        // Returns 300 when nothing has been stored under this key.
        return preferences.getInt("PREF_FOOD_PERCENTAGE", 300)
    }

    @JvmStatic
    fun getInt(context: Context?, key: String?): Int {
        return if (context == null) {
            0
        } else PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0)
    }

    @JvmStatic
    fun getIntOrNull(context: Context?, key: String?): Int? {
        if (context == null) {
            return null
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return if (preferences.contains(key)) {
            preferences.getInt(key, 0)
        } else {
            null
        }
    }

    @JvmStatic
    fun getLong(context: Context?, key: String?): Long {
        return if (context == null) {
            0
        } else PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0)
    }

    @JvmStatic
    fun getString(context: Context, key: String): String? {
        return getDefaultSharedPreferences(context).getString(key, null)
    }

    @JvmStatic
    fun getStringList(context: Context?, key: String?): List<String> {
        if (context == null) {
            return listOf()
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Only String values from the whole map are copied into the Bundle, and then the key is
        // read back from it, so a key holding any other type yields null data here, the same as an
        // absent key.
        val bundle = Bundle()
        val values = preferences.all
        for (name in values.keys) {
            val value = values[name]
            if (value is String) {
                bundle.putString(name, value)
            } else if (value is Int) {
            }
        }
        val data = bundle.getString(key)
        val stringListValue: MutableList<String> = ArrayList()
        try {
            // The constructor parses the whole text before any element is added. Null data or text
            // that is not a JSON array therefore lands in one of the catches, and the method
            // returns an empty list instead of throwing.
            val jArray = JSONArray(data)
            val length = jArray.length()
            for (i in 0 until length) {
                val str: String = jArray.optString(i)
                stringListValue.add(str)
            }
        } catch (e: JSONException) {
            Timber.e(e.message)
        } catch (npe: NullPointerException) {
            Timber.e(npe.message)
        }
        return stringListValue
    }

    @JvmStatic
    fun removeAll(context: Context) {
        // Clears the default file and the install-date file, but leaves the file used by
        // NotResetPreferenceUtils untouched.
        getDefaultSharedPreferences(context).edit().clear().apply()
        InstalledPreferenceUtils.clearAll(context)
    }

    @JvmStatic
    fun setBoolean(context: Context, key: String?, value: Boolean) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putBoolean(key, value)
        // commit writes synchronously and blocks the caller until it finishes, whereas the other
        // setters here use apply, which returns at once and writes in the background.
        editor.commit()
    }

    @JvmStatic
    fun setInt(context: Context, key: String?, value: Int) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putInt(key, value)
        editor.apply()
    }

    @JvmStatic
    fun setLoggedIn(context: Context) {
        setInt(context, "LAUNCH_STATUS", 1)
    }

    @JvmStatic
    fun setLong(context: Context, key: String?, value: Long) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putLong(key, value)
        editor.apply()
    }

    @JvmStatic
    fun setNeedShowOnboardingFlag(context: Context) {
        setBoolean(context, "PREF_FLAG_ONBOARDING", true)
    }

    @JvmStatic
    fun setString(context: Context, key: String, value: String?) {
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putString(key, value)
        editor.apply()
    }

    @JvmStatic
    fun setStringList(context: Context, key: String?, value: List<String>?) {
        val editor = getDefaultSharedPreferences(context).edit()
        // Each element is put at its own index, so listOf("a", "b") is stored as ["a","b"]. A null
        // list is stored as the empty array "[]", which getStringList reads back as an empty list.
        val jsonArray = JSONArray()
        if (value != null) {
            val size = value.size
            for (i in 0 until size) {
                try {
                    jsonArray.put(i, value[i])
                } catch (e: JSONException) {
                    Timber.e(e.message)
                }
            }
        }
        editor.putString(key, jsonArray.toString())
        editor.apply()
    }

    fun removeKey(context: Context, key: String) {
        // Returns early for an absent key, so no editor is created and nothing is written.
        if (!getDefaultSharedPreferences(context).contains(key)) {
            return
        }
        val editor = getDefaultSharedPreferences(context).edit()
        editor.remove(key)
        editor.apply()
    }

    fun setFreePercentage(context: Context, value: Int) {
        // These five values are dropped without a write, leaving whatever was stored before. Any
        // other value, such as 150, is stored and is later returned by getFreePercentage.
        if (value == 25 || value == 50 || value == 75 || value == 100 || value == 200) {
            return
        }
        val editor = getDefaultSharedPreferences(context).edit()
        editor.putInt("PREF_FOOD_PERCENTAGE", value)
        editor.apply()
    }
}
