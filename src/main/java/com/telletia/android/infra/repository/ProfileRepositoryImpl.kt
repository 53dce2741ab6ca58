/*
 * Every call runs inside withContext on the injected coroutineContext, so the caller's own
 * dispatcher does not decide where the network or database work happens. Both updates call the
 * same profileService.updateProfile with the same fifteen fields and differ only in the last two
 * arguments.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.ProfileApiService
import com.telletia.android.infra.api.request.UpdateProfileRequest
import com.telletia.android.infra.api.request.UpdateProfileRequestWithImage
import com.telletia.android.infra.api.response.Profile
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Each fetched profile is also stored through DatabaseHelper (TABLE_ACCOUNT).
 */
class ProfileRepositoryImpl(
    private val db: DatabaseHelper,
    private val profileService: ProfileApiService,
    private val coroutineContext: CoroutineContext
) : ProfileRepository {

    override suspend fun fetch(userId: String, version: String): Profile = withContext(coroutineContext) {
        val profile = profileService.getProfile(userId, version, "a")
        // The account is saved only after getProfile returns. If the call throws, the database is
        // left as it was and the exception reaches the caller.
        db.updateAccount(profile)
        profile
    }

    override suspend fun updateProfile(request: UpdateProfileRequest) = withContext(coroutineContext) {
        // The last two arguments are the no-update-image flag and the image file; a plain update
        // sends its flag and no file.
        profileService.updateProfile(
            request.user_id, request.version, request.device, request.name, request.sex,
            request.birthday, request.height, request.weight, request.fat, request.activeLevel,
            request.breakfast, request.lunch, request.dinner, request.snack, request.prefecture,
            request.no_update_image, null
        )
    }

    override suspend fun updateProfileWithImage(request: UpdateProfileRequestWithImage) = withContext(coroutineContext) {
        // Here the flag is null and the request's image_file goes in its place, so the same
        // endpoint receives the new image.
        profileService.updateProfile(
            request.user_id, request.version, request.device, request.name, request.sex,
            request.birthday, request.height, request.weight, request.fat, request.activeLevel,
            request.breakfast, request.lunch, request.dinner, request.snack, request.prefecture,
            null, request.image_file
        )
    }
}
