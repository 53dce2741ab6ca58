/*
 * Turns a Profile into an update request and sends it through the repository. A second request
 * type carries image data when the profile has any. The image path falls back to the plain path
 * when the image string is absent, so both paths share the same checks and field mapping.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.api.request.UpdateProfileRequest
import com.telletia.android.infra.api.request.UpdateProfileRequestWithImage
import com.telletia.android.infra.api.response.Profile
import com.telletia.android.infra.repository.ProfileRepository

class UpdateProfileUseCase(
    private val profileRepository: ProfileRepository
) {
    /**
     * @param profile    nullは渡さない
     * @param user_id    nullは渡さない
     * @param version    nullは渡さない
     *
     * @suppress 画像データなし
     */
    public suspend operator fun invoke(profile: Profile?, user_id: String?, version: String?) {
        // Any missing input stops the update before a request is built, and an empty user id or
        // version counts as missing.
        if (profile == null || user_id.isNullOrEmpty() || version.isNullOrEmpty()) {
            throw IllegalArgumentException("unknown model class ${UpdateProfileUseCase::class.java.simpleName}")
        }
        // Fat is sent as null when empty. Prefecture is sent as null unless it parses as a
        // positive integer: "0" and "abc" become null, while "13" passes through unchanged.
        val request = UpdateProfileRequest(
            user_id,
            version,
            "a",
            profile.name,
            profile.sex.toString(),
            profile.birthDay,
            profile.height,
            profile.weight,
            if (profile.fat.isNullOrEmpty()) null else profile.fat,
            profile.activeLevel,
            profile.breakFast,
            profile.lunch,
            profile.dinner,
            profile.snack,
            profile.prefecture?.let { if (it.isEmpty() || it.toIntOrNull() ?: 0 <= 0) null else it },
            "1"
        )

        profileRepository.updateProfile(request)
    }

    /**
     * @param profile 画像データを含む場合、画像データの編集とみなします。メタデータのみの時は-invoke
     */
    public suspend fun invokeWithImage(profile: Profile?, user_id: String?, version: String?) {
        if (profile == null || user_id.isNullOrEmpty() || version.isNullOrEmpty()) {
            throw IllegalArgumentException("unknown model class ${UpdateProfileUseCase::class.java.simpleName}")
        }
        // Without image data this delegates to invoke, which repeats the checks and sends the
        // request type that has no image.
        if (profile.imageDataStr.isNullOrEmpty()) {
            invoke(profile, user_id, version)
            return
        }

        // The field mapping matches invoke, except that the last argument carries the image string
        // instead of a fixed value.
        val request = UpdateProfileRequestWithImage(
            user_id,
            version,
            "a",
            profile.name,
            profile.sex.toString(),
            profile.birthDay,
            profile.height,
            profile.weight,
            if (profile.fat.isNullOrEmpty()) null else profile.fat,
            profile.activeLevel,
            profile.breakFast,
            profile.lunch,
            profile.dinner,
            profile.snack,
            profile.prefecture?.let { if (it.isEmpty() || it.toIntOrNull() ?: 0 <= 0) null else it },
            profile.getImageDataStr()
        )

        profileRepository.updateProfileWithImage(request)
    }
}
