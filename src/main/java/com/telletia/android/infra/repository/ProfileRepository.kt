/*
 * All three calls suspend. fetch returns the Profile, while the two updates return nothing: one
 * takes a plain request and the other a request carrying an image.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.request.UpdateProfileRequest
import com.telletia.android.infra.api.request.UpdateProfileRequestWithImage
import com.telletia.android.infra.api.response.Profile

/**
 * The user's profile on the server, with a copy kept on the device.
 */
interface ProfileRepository {
    suspend fun fetch(userId: String, version: String): Profile

    suspend fun updateProfile(request: UpdateProfileRequest)

    suspend fun updateProfileWithImage(request: UpdateProfileRequestWithImage)
}
