/*
 * Helpers for tests that drive screens mixing Compose and classic views. One finds and taps a
 * Compose element across every open window, and the other finds a classic view by its exact text.
 */
package com.telletia.android.image

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.vital.VitalSteps

/** Steps the image and summary tests share. */
object ImageSteps {
    /**
     * Taps the Compose element showing [label] in any window (screens and their dialogs), once laid
     * out as a frame would lay it out.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun tapCompose(label: String) {
        // WindowManagerGlobal is reached by reflection to list every attached root view, so
        // Compose content inside dialogs and sheets is found as well.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        fun roots() = (global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>)
            .map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
        // Walks each view tree down to its Compose hosts. A host's own children are not searched
        // further.
        fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Every host is measured and laid out before its semantics are read, because no frame runs
        // in these tests to lay out newly composed content.
        fun nodes() = roots().flatMap { composeRoots(it) }.onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
        // Only clickable nodes with an exact text match count. When several nodes match, the first
        // in window and tree order is tapped.
        fun find() = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        waitFor { find() != null }
        // If the wait ends without a match, the failure message lists every text found, which
        // shows what was on screen.
        checkNotNull(find()) { nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.toString() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        VitalSteps.settle()
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals text, or null if
     * none does.
     */
    fun viewWithText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { viewWithText(v.getChildAt(it), text) }
        else -> null
    }
}
