/*
 * Keeps the theme list as one JSON array in preferences, under a key built from
 * "telletia_android.db" and this class's simple name. Every method parses or writes the whole
 * string with the Moshi list adapter from ApiClient at call time. A parse error is logged and
 * treated like having no list.
 */
package com.telletia.android.challenge.data.db

import android.content.Context
import com.telletia.android.api.ApiClient
import com.telletia.android.challenge.data.api.ChallengeTheme
import com.telletia.android.pref.PreferenceUtils
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

internal class ThemeRoomDatabase constructor(
    private val context: Context
) : ThemeDatabase {

    /**
     * Returns false when nothing is stored, when the string cannot be parsed, or when no theme has
     * the id. A parse failure yields null, so the ?. call ends in null and the result is false.
     */
    override fun exist(themeId: String): Boolean {
        val string = PreferenceUtils.getString(context, "telletia_android.db${ThemeRoomDatabase::class.java.simpleName}")
        return if (string != null) {
            val listType = Types.newParameterizedType(List::class.java, ChallengeTheme::class.java)
            val listAdapter = ApiClient.jsonConverter.adapter<List<ChallengeTheme>>(listType)
            try {
                listAdapter.fromJson(string)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            }?.find { it.id == themeId } != null
        } else false
    }

    override fun get(themeId: String): Single<ChallengeTheme> {
        // When nothing has been stored yet, the Single fails as for an unknown id.
        val string = PreferenceUtils.getString(context, "telletia_android.db${ThemeRoomDatabase::class.java.simpleName}")
            ?: return Single.error { UnsupportedOperationException() }
        val listType = Types.newParameterizedType(List::class.java, ChallengeTheme::class.java)
        val listAdapter = ApiClient.jsonConverter.adapter<List<ChallengeTheme>>(listType)
        val list: List<ChallengeTheme>? = try {
            listAdapter.fromJson(string)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            null
        }
        // A parse failure leaves list null, so that case also reaches the error below. The Single
        // builds that error from the supplier on each subscription.
        val theme = list?.find { it.id == themeId }
        return if (theme != null) {
            Single.just(theme)
        } else {
            Single.error { UnsupportedOperationException() }
        }
    }

    override fun getAll(): Single<List<ChallengeTheme>> {
        val string = PreferenceUtils.getString(context, "telletia_android.db${ThemeRoomDatabase::class.java.simpleName}")
            ?: return Single.just(emptyList())
        val listType = Types.newParameterizedType(List::class.java, ChallengeTheme::class.java)
        val listAdapter = ApiClient.jsonConverter.adapter<List<ChallengeTheme>>(listType)
        val list = try {
            listAdapter.fromJson(string)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            null
        }
        return Single.just(list ?: emptyList())
    }

    /**
     * Replaces the stored list with themes exactly as given, without merging earlier entries. An
     * empty list is stored as an empty array.
     */
    override fun save(themes: List<ChallengeTheme>): Completable {
        val listType = Types.newParameterizedType(List::class.java, ChallengeTheme::class.java)
        val listAdapter = ApiClient.jsonConverter.adapter<List<ChallengeTheme>>(listType)
        val s = try {
            listAdapter.toJson(themes)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            // On a serialization failure null is passed as the stored value, and the call still
            // completes.
            PreferenceUtils.setString(context, "telletia_android.db${ThemeRoomDatabase::class.java.simpleName}", null)
            return Completable.complete()
        }
        PreferenceUtils.setString(context, "telletia_android.db${ThemeRoomDatabase::class.java.simpleName}", s)
        return Completable.complete()
    }
}
