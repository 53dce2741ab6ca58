/*
 * Checks ProfileRepositoryImpl against a signed-up user. A profile update reaches the backend,
 * fetch returns it, and the local account row in DatabaseHelper is updated as well. An update
 * carrying a base64 image then gives the profile an image URL. The repository runs on its own IO
 * coroutine context with a SupervisorJob.
 */
package com.telletia.android.infra.repository

import com.telletia.android.api.ApiClient
import com.telletia.android.infra.api.ProfileApiService
import com.telletia.android.infra.api.request.UpdateProfileRequest
import com.telletia.android.infra.api.request.UpdateProfileRequestWithImage
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun editedProfileIsStoredFetchedAndKeptLocally() {
        val userId = backend.signUp(context).toString()
        val db = DatabaseHelper(context)
        val profiles = ProfileRepositoryImpl(
            db, backend.retrofit(context).create(ProfileApiService::class.java), Dispatchers.IO + SupervisorJob()
        )
        // The same API version goes into every update and fetch.
        val version = ApiClient.apiVersion()

        val profile = runBlocking {
            profiles.updateProfile(UpdateProfileRequest(userId, version, "a", "Hana", "2", "1990-04-01", "160", "55", "24",
                "2", "7", "12", "19", "15", "13", "1"))
            // Fetching after the update returns the edited values; the assertion below shows sex
            // sent as "2" arrives as the Int 2.
            profiles.fetch(userId, version)!!
        }
        assertEquals(listOf("Hana", 2, "1990-04-01", "160", "55"), listOf(profile.name, profile.sex, profile.birthDay, profile.height, profile.weight))
        // The mail address comes from sign-up, not from the update request.
        assertEquals("user@example.com", profile.mailAddress)
        // The update also wrote the new name into the local account row.
        assertEquals("Hana", db.selectAccount()!!.name)

        runBlocking {
            profiles.updateProfileWithImage(UpdateProfileRequestWithImage(userId, version, "a", "Hana", "2", "1990-04-01", "160",
                "54", "24", "2", "7", "12", "19", "15", "13", android.util.Base64.encodeToString(byteArrayOf(1, 2, 3), android.util.Base64.DEFAULT)))
        }
        // The weight changed from "55" to "54" with the image update.
        assertEquals("54", backend.server.userProperties(userId.toLong())!!["weight"])
        // After the image upload, the fetched profile has a non-empty image URL.
        assertTrue(runBlocking { profiles.fetch(userId, version)!! }.imageUrl.isNotEmpty())
    }
}
