/*
 * Keeps one JWT entity as JSON in preferences, under a key built from "telletia_android.db" and
 * this class's simple name. Each save overwrites whatever was stored.
 */
package com.telletia.android.challenge.data.db

import android.content.Context
import com.telletia.android.api.ApiClient
import com.telletia.android.infra.db.entity.UserJwtEntity
import com.telletia.android.pref.PreferenceUtils
import io.reactivex.Single
import timber.log.Timber

internal class UserJwtRoomDatabase constructor(
    private val context: Context
) : UserJwtDatabase {
    override fun save(jwt: UserJwtEntity) {
        // toJson is not wrapped in a try, so its exception reaches the caller and nothing is
        // written.
        val s = ApiClient.jsonConverter.adapter<UserJwtEntity>(UserJwtEntity::class.java).toJson(jwt)
        PreferenceUtils.setString(context, "telletia_android.db${UserJwtRoomDatabase::class.java.simpleName}", s)
    }

    /**
     * userId is not used, so the one stored entity is returned for any id. A missing or
     * unparseable value gives an entity with a null jwtToken instead of an error.
     */
    override fun get(userId: String): Single<UserJwtEntity> {
        val s = PreferenceUtils.getString(context, "telletia_android.db${UserJwtRoomDatabase::class.java.simpleName}")
        if (s == null) return Single.just(UserJwtEntity(jwtToken = null))
        val adapter = ApiClient.jsonConverter.adapter(UserJwtEntity::class.java)
        val value: UserJwtEntity? = try {
            adapter.fromJson(s)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            null
        }
        return Single.just(value ?: UserJwtEntity(jwtToken = null))
    }

    override fun delete(userId: String) {
        // userId is ignored here too; the one stored value is set to null.
        PreferenceUtils.setString(context, "telletia_android.db${UserJwtRoomDatabase::class.java.simpleName}", null)
    }
}
