/*
 * Keeps one DynamicLinkEntity as a JSON string in preferences, under a key built from a fixed
 * prefix and this class's simple name. save serializes the entity and writes it, and get reads the
 * string back and parses it. exist tests the stored string against null, and delete writes null to
 * the same key, so exist then emits false.
 */
package com.telletia.android.data.db

import android.content.Context

import com.telletia.android.api.ApiClient
import com.telletia.android.infra.db.entity.DynamicLinkEntity
import com.telletia.android.pref.PreferenceUtils

import io.reactivex.Single

class DynamicLinkRoomDatabase(private val context: Context) : DynamicLinkDatabase {

    override fun delete() {
        PreferenceUtils.setString(context, "telletia_android.db" + DynamicLinkRoomDatabase::class.java.simpleName, null)
    }

    override fun exist(): Single<Boolean> {
        return Single.just(
            PreferenceUtils.getString(context, "telletia_android.db" + DynamicLinkRoomDatabase::class.java.simpleName) != null
        )
    }

    override fun get(): Single<DynamicLinkEntity?> {
        val name = PreferenceUtils.getString(context, "telletia_android.db" + DynamicLinkRoomDatabase::class.java.simpleName)
        // Single.just takes a finished value, so the read and parse happen when get is called, not
        // on subscription.
        return Single.just(ApiClient.jsonConverter.adapter(DynamicLinkEntity::class.java).fromJson(name))
    }

    override fun save(dynamicLinkEntity: DynamicLinkEntity) {
        val name = ApiClient.jsonConverter.adapter(DynamicLinkEntity::class.java).toJson(dynamicLinkEntity)
        PreferenceUtils.setString(context, "telletia_android.db" + DynamicLinkRoomDatabase::class.java.simpleName, name)
    }
}
