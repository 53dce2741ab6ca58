package com.telletia.android.infra.repository

import android.content.Context
import backend.BackendServer
import com.telletia.android.api.BackendResultMappingTest
import com.telletia.android.api.HttpClient
import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.MealApiWithFileService
import com.telletia.android.infra.api.ProfileApiService
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * The repositories against the back-end stand-in: what they send is what the server keeps.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRepositoriesTest {
    private lateinit var server: BackendServer
    private lateinit var context: Context
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("telletia.api.url", server.apiUrl())
        System.setProperty("telletia.web.url", server.webUrl())
        context = RuntimeEnvironment.getApplication()
        BackendResultMappingTest.signUpTemporaryUser(context, server)
        val client = HttpClient()
        retrofit = client.createRetrofit(client.generateClient(context, false))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aSearchedMealIsRegisteredListedAndDeleted() {
        val repository = MealDataRepository(
            retrofit.create(MealApiService::class.java),
            retrofit.create(MealApiWithFileService::class.java),
            Schedulers.trampoline()
        )
        val found = repository.searchMeal(1, "10", "rice").blockingGet().data.first()

        repository.registerMealWithPercentage("2024-05-01", "8", "10", found.toRequestMenuId(), "50").blockingAwait()

        val registered = repository.fetchRegisteredMealHistories("2024-05-01").blockingGet().registeredMeals
        assertEquals(1, registered.size)
        assertEquals(found.menuName ?: found.name, registered[0].menuName ?: registered[0].name)
        assertEquals("10", registered[0].mealTypeNumber)

        repository.deleteMealHistory(registered[0].id!!).blockingAwait()
        assertTrue(repository.fetchRegisteredMealHistories("2024-05-01").blockingGet().registeredMeals.isEmpty())
    }

    @Test
    fun theFetchedProfileIsAlsoKeptOnTheDevice() = runBlocking {
        val database = DatabaseHelper(context)
        val repository = ProfileRepositoryImpl(database, retrofit.create(ProfileApiService::class.java), Dispatchers.IO)

        val profile = repository.fetch(com.telletia.android.util.DataCenter.getUserId().toString(), "3.4.6")!!

        assertEquals("170", profile.height)
        assertEquals("170", database.selectAccount()!!.height)
    }
}
