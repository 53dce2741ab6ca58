package com.telletia.android.image

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.telletia.android.R
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File

/** Job 32: a meal photo from the album is analysed at once and its result screen opens. */
@Ignore("waits on the next start-up gap: a view model of the main screen reads an empty number (NumberFormatException in ViewModelFactory.create)")
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageAnalysisJobsTest {
    private val backend = TestBackend()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(50)
        }
    }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
    }

    private fun semantics(view: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        if (view is RootForTest) walk(view.semanticsOwner.rootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) semantics(view.getChildAt(i), out)
        return out
    }

    /** Taps the Compose element in any window that shows [text]. */
    private fun tap(text: String) {
        val node = roots().flatMap { semantics(it) }.first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** A photo in the app's files, and the bytes the app will send for it (decoded and re-encoded as JPEG). */
    private fun photo(): Pair<Uri, ByteArray> {
        val file = File(app.filesDir, "meal.png")
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val sent = ByteArrayOutputStream().also {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(file)).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        return Uri.fromFile(file) to sent
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun aMealPhotoFromTheAlbumIsAnalysedAndItsResultShown() {
        val (uri, sent) = photo()
        backend.server.registerImageContent(sent, "Boiled white rice")
        val main = AppStart.signedIn(backend).get()
        main.findViewById<View>(R.id.fab_meal_register).performClick()
        ShadowLooper.idleMainLooper()
        tap(main.getString(R.string.meal_sheet_album))
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val result = AppStart.follow<ImageAnalysisResultActivity>(main).get()
        val userId = backend.server.userIdForMail("user@example.com")
        assertEquals(1, backend.server.records(userId, "analysis").size)
        val shown = { texts(result.window.decorView) }
        waitFor { shown().any { it.contains("Boiled white rice") } }
        assertTrue(shown().toString(), shown().any { it.contains("Boiled white rice") })
    }
}
