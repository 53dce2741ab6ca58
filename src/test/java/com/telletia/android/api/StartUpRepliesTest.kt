package com.telletia.android.api

import android.content.Context
import backend.BackendServer
import com.telletia.android.infra.api.OtherApiService
import com.telletia.android.util.DataCenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start-up replies read into the app's models: what MainActivity needs on its first screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartUpRepliesTest {
    private lateinit var server: BackendServer
    private lateinit var context: Context

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("telletia.api.url", server.apiUrl())
        System.setProperty("telletia.web.url", server.webUrl())
        context = RuntimeEnvironment.getApplication()
        BackendResultMappingTest.signUpTemporaryUser(context, server)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun startUpResumeAndTheDaysPageAreRead() = runBlocking {
        val client = HttpClient()
        val service = client.createRetrofit(client.generateClient(context, false)).create(OtherApiService::class.java)
        val userId = DataCenter.getUserId().toString()

        assertEquals("ok", service.initStartUp(userId).result)
        val resume = service.initResume(userId)
        assertNotNull(resume.appInfo.version)
        val page = service.myPageIndex(userId, "2024-05-01").blockingGet()
        assertEquals("2024-05-01", page.dateYyyyMmDd)
        // No meal yet: nothing taken in, whatever the goal
        assertEquals(0, page.graphSumList.getByType(10).calorie.toBigDecimal().signum())
    }
}
