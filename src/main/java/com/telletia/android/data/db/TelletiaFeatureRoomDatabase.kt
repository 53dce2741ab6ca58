/*
 * Keeps one TelletiaFeatureEntity as JSON in preferences, under a key made from a fixed prefix and
 * this class's name. save writes the entity there and get parses it back.
 */
package com.telletia.android.data.db

import android.content.Context

import com.telletia.android.api.ApiClient
import com.telletia.android.infra.db.entity.TelletiaFeatureEntity
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.DataCenter

import io.reactivex.Single

class TelletiaFeatureRoomDatabase(private val context: Context) : TelletiaFeatureDatabase {

    override fun get(userId: String): Single<TelletiaFeatureEntity?> {
        // If the key holds no string, get emits a new entity built from DataCenter's current user
        // id and true, and does not save it.
        return PreferenceUtils.getString(
            context,
            "telletia_android.db" + TelletiaFeatureRoomDatabase::class.java.simpleName
        )?.let {
            Single.just(ApiClient.jsonConverter.adapter(TelletiaFeatureEntity::class.java).fromJson(it))
        } ?: Single.just(TelletiaFeatureEntity(DataCenter.getUserId().toString(), true))
    }

    override fun save(featureEntity: TelletiaFeatureEntity) {
        val name = ApiClient.jsonConverter.adapter(TelletiaFeatureEntity::class.java).toJson(featureEntity)
        PreferenceUtils.setString(context, "telletia_android.db" + TelletiaFeatureRoomDatabase::class.java.simpleName, name)
    }
}
