/*
 * Declares storage for an InstalledFromEntity, with only an existence check and a save.
 */
package com.telletia.android.data.db

import com.telletia.android.infra.db.entity.InstalledFromEntity

import io.reactivex.Single

interface InstalledFromDatabase {
    fun exist(): Single<Boolean>

    fun save(installedFromEntity: InstalledFromEntity)
}
