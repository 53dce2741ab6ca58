/*
 * Declares a store for a user's JWT entity: plain save and delete, and get as a Single.
 */
package com.telletia.android.challenge.data.db

import com.telletia.android.infra.db.entity.UserJwtEntity
import io.reactivex.Single

interface UserJwtDatabase {
    fun save(jwt: UserJwtEntity)
    fun get(userId: String): Single<UserJwtEntity>
    fun delete(userId: String)
}
