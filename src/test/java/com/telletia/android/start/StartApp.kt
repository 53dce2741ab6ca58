/*
 * Opens the app once against a freshly started back-end server and saves what its first screen
 * shows, as a text view tree and a PNG screenshot. The server's API and web URLs reach the app
 * through system properties set before launch. The server is stopped in a finally block, even if
 * the launch or the file writing fails. Native graphics mode makes the decor view actually draw
 * into the bitmap.
 */
package com.telletia.android.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.telletia.android.testing.AppStart
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): starts the back-end stand-in on
 * -Dbackend.port (default 8765), opens the app from the launcher intent as Android would, and writes
 * what the first screen shows under target/start/: its view tree (screen.txt) and a screenshot
 * (screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = BackendServer.start(Integer.getInteger("backend.port", 8765))
        // These are set before AppStart.launch, so the app reads them when it starts.
        System.setProperty("telletia.api.url", server.apiUrl())
        System.setProperty("telletia.web.url", server.webUrl())
        try {
            val activity = AppStart.launch().get()
            val root = activity.window.decorView
            val out = File("target/start").apply { mkdirs() }
            File(out, "screen.txt").writeText(activity.javaClass.name + "\n" + tree(root, ""))
            // Bitmap.createBitmap rejects a zero width or height, so an unmeasured root still gets
            // a one-pixel bitmap.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("First screen: ${activity.javaClass.simpleName}; written to ${out.absolutePath}")
        } finally {
            server.stop()
        }
    }

    /**
     * Returns one line per visible view, then its children indented two more spaces; a titled
     * TextView one level down, for example, gives two spaces, TextView, #title and its quoted
     * text. A view that is not VISIBLE drops out along with its whole subtree.
     */
    private fun tree(view: View, indent: String): String {
        if (view.visibility != View.VISIBLE) return ""
        // An id with no resource entry name gives null instead of throwing, and such a view is
        // listed without an id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? android.widget.TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val line = "$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text\n"
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { tree(group.getChildAt(it), "$indent  ") } } ?: ""
        return line + children
    }
}
