/*
 * Stores one InstalledFromEntity as JSON in preferences under a prefix-plus-class-name key. exist
 * reports whether anything was saved there, and nothing here reads the entity back.
 */
package com.telletia.android.data.db

import android.content.Context

import com.telletia.android.api.ApiClient
import com.telletia.android.infra.db.entity.InstalledFromEntity
import com.telletia.android.pref.PreferenceUtils

import io.reactivex.Single

class InstalledFromRoomDatabase(private val context: Context) : InstalledFromDatabase {

    override fun exist(): Single<Boolean> {
        // The preference is read when exist is called, because Single.just takes a ready value.
        return Single.just(
            PreferenceUtils.getString(context, "telletia_android.db" + InstalledFromRoomDatabase::class.java.simpleName) != null
        )
    }

    override fun save(installedFromEntity: InstalledFromEntity) {
        val name = ApiClient.jsonConverter.adapter(InstalledFromEntity::class.java).toJson(installedFromEntity)
        PreferenceUtils.setString(context, "telletia_android.db" + InstalledFromRoomDatabase::class.java.simpleName, name)
    }
}
