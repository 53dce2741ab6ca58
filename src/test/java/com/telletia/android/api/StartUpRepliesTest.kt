/*
 * Signs a user up, then reads the start-up, resume and day-page replies through the app's own HTTP
 * stack and checks the fields the first screen uses.
 */
package com.telletia.android.api

import com.telletia.android.infra.api.OtherApiService
import com.telletia.android.testing.TestBackend
import com.telletia.android.util.DataCenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start-up replies read into the app's models: what MainActivity needs on its first screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartUpRepliesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun startUpResumeAndTheDaysPageAreRead() = runBlocking {
        backend.signUp(context)
        // runBlocking gives the service calls a coroutine to run in, while myPageIndex returns an
        // RxJava Single that is read with blockingGet.
        val client = HttpClient()
        val service = client.createRetrofit(client.generateClient(context, false)).create(OtherApiService::class.java)
        val userId = DataCenter.getUserId().toString()

        assertEquals("ok", service.initStartUp(userId).result)
        val resume = service.initResume(userId)
        assertNotNull(resume.appInfo.version)
        val page = service.myPageIndex(userId, "2024-05-01").blockingGet()
        // The day goes out with dashes and comes back as eight digits. The calorie check below
        // uses signum, so "0" and "0.0" both count as zero, where a string comparison would tell
        // them apart.
        assertEquals("20240501", page.dateYyyyMmDd)
        // No meal yet: nothing taken in, whatever the goal
        assertEquals(0, page.graphSumList.getByType(10).calorie.toBigDecimal().signum())
    }
}
