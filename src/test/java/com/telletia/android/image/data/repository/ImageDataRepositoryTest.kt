/*
 * Checks that the image repository uploads a camera-roll photo with its taken-at time, and that
 * the server stores the foods registered for those exact bytes. The repository is built by hand
 * with a multipart Retrofit service, a DatabaseHelper and the camera-roll analysis use case. One
 * blocking call is made, and then the analysis record is read back.
 */
package com.telletia.android.image.data.repository

import android.net.Uri
import com.telletia.android.domain.usecase.CameraRollAnalysis
import com.telletia.android.domain.usecase.PhotoHelper
import com.telletia.android.image.data.api.ImageApiService
import com.telletia.android.infra.api.request.ImageAnalysisPostParam
import com.telletia.android.infra.repository.DatabaseHelper
import com.telletia.android.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageDataRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun cameraRollPhotoIsAnalysedAsTheTestRegistered() {
        val userId = backend.signUp(context)
        val images = ImageDataRepository(context, backend.retrofit(context, multi = true).create(ImageApiService::class.java),
            DatabaseHelper(context), CameraRollAnalysis(PhotoHelper(context)))
        val photo = File(context.cacheDir, "lunch.jpg").apply { writeBytes("lunch-photo".toByteArray()) }
        // The server returns these foods only for exactly these bytes, so the upload must carry
        // the file as written.
        backend.server.registerImageContent(photo.readBytes(), "Grilled salmon", "Boiled white rice")
        val param = ImageAnalysisPostParam(Uri.fromFile(photo), "lunch.jpg", "2026-12-14 12:10:00")

        images.postCameraRollAnalysis(param).blockingAwait()

        val analysis = backend.server.records(userId, "analysis").single()
        // Both foods must come back, in the order they were registered.
        assertEquals(listOf("Grilled salmon", "Boiled white rice"), (analysis["foods"] as List<*>).map { (it as Map<*, *>)["name"] })
        // The taken-at string must be stored unchanged as date_taken.
        assertEquals("2026-12-14 12:10:00", analysis["date_taken"])
    }
}
