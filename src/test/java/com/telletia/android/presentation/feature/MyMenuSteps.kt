package com.telletia.android.presentation.feature

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.component.MenuBasicFunctionPreference
import com.telletia.android.presentation.feature.mymenu.MyMenuActivity
import com.telletia.android.start.StartSteps
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.premium.PremiumVitalSteps
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** Steps the my-menu, menu-group and memo tests share. */
object MyMenuSteps {
    /** A my menu the user saved earlier (the server's mymenu/create, as the my-menu screens post it). */
    fun saved(backend: TestBackend, name: String, calorie: String = "300") =
        PremiumVitalSteps.post(backend, "mymenu/create", "name" to name, "calorie" to calorie).getLong("self_menu_id")

    /** Menu tab → "Manage my menu". */
    fun openMyMenus(main: MainActivity): MyMenuActivity {
        main.findViewById<View>(R.id.action_menu).performClick()
        ShadowLooper.idleMainLooper()
        PremiumVitalSteps.premiumRow(main, MenuBasicFunctionPreference::class.java).findViewById<View>(R.id.ll_manage_my_menu).performClick()
        return StartSteps.next(main)
    }

    /** The row of the list [listId] that shows [text], once the list is laid out as a screen would. */
    fun row(activity: Activity, listId: Int, text: String) = row(activity, listId, text) { text in PremiumVitalSteps.texts(it) }

    fun row(activity: Activity, listId: Int, what: String, match: (View) -> Boolean): View {
        var found: View? = null
        VitalSteps.waitFor {
            val list = activity.findViewById<RecyclerView>(listId)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(match)
            found != null
        }
        return found ?: error("no row shows $what")
    }

    /** Every Compose node on screen, in every window (Compose dialogs have their own). */
    private fun nodes(): List<SemanticsNode> {
        val windows = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return ReflectionHelpers.getField<List<View>>(windows, "mViews").flatMap { roots(it) }
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /** The Compose node that shows [label] (text or content description) and takes the action [key]. */
    fun <T> node(label: String, key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>): T {
        fun labels(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + n.config.getOrNull(SemanticsProperties.EditableText)?.text
        var found: SemanticsNode? = null
        VitalSteps.waitFor { found = nodes().lastOrNull { it.config.getOrNull(key) != null && labels(it).any { l -> l != null && label in l } }; found != null }
        return found?.config?.get(key) ?: error("no node shows $label")
    }

    /** Taps the round add button of the Compose screen on top (an icon without a label). */
    fun tapAddButton() {
        var found: SemanticsNode? = null
        VitalSteps.waitFor {
            found = nodes().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null }
            found != null
        }
        found!!.config[SemanticsActions.OnClick].action!!()
        VitalSteps.settle()
    }
}
