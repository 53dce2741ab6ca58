/*
 * Extension functions on ProfileActivity and ProfileTopActivity hand off to two private helpers,
 * which fetch or update a profile inside a coroutine scope the caller supplies. Each helper reads
 * the API version before launching. It then calls the use case in the coroutine and reports the
 * result only through the onFinish or onError callbacks. Exceptions are caught and passed to
 * onError rather than thrown into the scope.
 */
package com.telletia.android.profile

import com.telletia.android.domain.usecase.GetProfileUsecase
import com.telletia.android.domain.usecase.UpdateProfileUseCase
import com.telletia.android.infra.api.response.Profile
import com.telletia.android.util.common.CaloUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ProfileActivity.PostCreateFromActivity(userId: String, updateProfileUseCase: UpdateProfileUseCase, coroutineScope: CoroutineScope, profile: Profile, onFinish: () -> Unit, onError: (Exception) -> Unit) {
    updateProfile(userId, updateProfileUseCase, coroutineScope, profile, onFinish, onError)
}

fun ProfileTopActivity.PostCreateFromTopActivity(userId: String, updateProfileUseCase: UpdateProfileUseCase, coroutineScope: CoroutineScope, profile: Profile, onFinish: () -> Unit, onError: (Exception) -> Unit) {
    updateProfile(userId, updateProfileUseCase, coroutineScope, profile, onFinish, onError)
}

private fun getProfile(userId: String, getProfileUsecase: GetProfileUsecase, coroutineScope: CoroutineScope, onFinish: (Profile) -> Unit, onError: (Exception) -> Unit) {
    // The version is read on the calling thread, before the coroutine starts, and is then shared
    // by the launched work.
    val version = CaloUtils.getAPIVersion()

    coroutineScope.launch {
        try {
            val profile = getProfileUsecase.fetch(userId, version)

            // A null fetch result is reported as an error, so onFinish only ever receives a
            // non-null Profile.
            if (profile == null) {
                onError(Exception("getProfileUsecase.fetch is empty"))
            } else {
                onFinish(profile)
            }
        } catch (e: Exception) {
            onError(e)
        }
    }
}

fun ProfileActivity.getProfileFromActivity(userId: String, getProfileUsecase: GetProfileUsecase, coroutineScope: CoroutineScope, onFinish: (Profile) -> Unit, onError: (Exception) -> Unit) {
    getProfile(userId, getProfileUsecase, coroutineScope, onFinish, onError)
}

fun ProfileTopActivity.getProfileFromTopActivity(userId: String, getProfileUsecase: GetProfileUsecase, coroutineScope: CoroutineScope, onFinish: (Profile) -> Unit, onError: (Exception) -> Unit) {
    getProfile(userId, getProfileUsecase, coroutineScope, onFinish, onError)
}

private fun updateProfile(userId: String, updateProfileUseCase: UpdateProfileUseCase, coroutineScope: CoroutineScope, profile: Profile, onFinish: () -> Unit, onError: (Exception) -> Unit) {
    val version = CaloUtils.getAPIVersion()

    coroutineScope.launch {
        try {
            // onFinish runs only if invokeWithImage returns without throwing.
            updateProfileUseCase.invokeWithImage(profile, userId, version)
            onFinish()
        } catch (e: Exception) {
            onError(e)
        }
    }
}
