/*
 * Declares storage for a single DynamicLinkEntity, with an existence check, save, read and delete.
 */
package com.telletia.android.data.db

import com.telletia.android.infra.db.entity.DynamicLinkEntity

import io.reactivex.Single

interface DynamicLinkDatabase {
    fun exist(): Single<Boolean>

    fun save(dynamicLinkEntity: DynamicLinkEntity)

    fun get(): Single<DynamicLinkEntity?>

    fun delete()
}
