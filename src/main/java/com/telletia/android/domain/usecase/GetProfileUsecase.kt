/*
 * Fetches a user profile from the repository for a user id and version.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.api.response.Profile
import com.telletia.android.infra.repository.ProfileRepository

class GetProfileUsecase(
    private val profileRepository: ProfileRepository
) {

    suspend fun fetch(user_id: String?, version: String?): Profile? {
        // A null or empty id or version returns null without calling the repository.
        return if (user_id.isNullOrEmpty() || version.isNullOrEmpty()) {
            null
        } else {
            profileRepository.fetch(user_id, version)
        }

    }
}
