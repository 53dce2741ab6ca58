package com.telletia.android.infra.repository

import com.telletia.android.api.HttpClient
import com.telletia.android.infra.api.ProfileApiService
import com.telletia.android.testing.TestBackend
import com.telletia.android.util.DataCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun anEditedProfileIsFetchedAndKeptOnTheDevice() = runBlocking {
        backend.signUp(context)
        val client = HttpClient()
        val service = client.createRetrofit(client.generateClient(context, false)).create(ProfileApiService::class.java)
        val database = DatabaseHelper(context)
        val repository = ProfileRepositoryImpl(database, service, Dispatchers.IO)
        val userId = DataCenter.getUserId().toString()

        repository.updateProfile(
            com.telletia.android.infra.api.request.UpdateProfileRequest(
                userId, "3.4.6", "a", "Hana", "2", "1990-04-01", "158", "52", null, "2", "7", "12", "19", "15", null, "1"
            )
        )
        val profile = repository.fetch(userId, "3.4.6")!!

        assertEquals("158", profile.height)
        assertEquals("1990-04-01", profile.birthDay)
        assertEquals("158", database.selectAccount()!!.height)
    }
}
