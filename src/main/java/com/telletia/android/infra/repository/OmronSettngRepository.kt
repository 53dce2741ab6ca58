/*
 * Declares one suspend operation that takes a user id as a string.
 */
package com.telletia.android.infra.repository

interface OmronSettngRepository {
    suspend fun releaseBloodPressure(userId: String)
}
