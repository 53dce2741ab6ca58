package com.telletia.android.data.db

import com.telletia.android.infra.db.entity.TelletiaFeatureEntity

import io.reactivex.Single

/**
 * Storage for one TelletiaFeatureEntity; get may emit null and save returns nothing to wait on.
 */
interface TelletiaFeatureDatabase {
    fun get(userId: String): Single<TelletiaFeatureEntity?>

    fun save(featureEntity: TelletiaFeatureEntity)
}
