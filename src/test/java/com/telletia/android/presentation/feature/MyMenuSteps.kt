package com.telletia.android.presentation.feature

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.telletia.android.meal.register.MealMyMenuListFragment
import com.telletia.android.meal.register.MealRegisterActivity
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.testing.AppStart
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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

    fun row(activity: Activity, listId: Int, what: String, match: (View) -> Boolean) = row({ activity.findViewById(listId) }, what, match)

    fun row(list: () -> RecyclerView, what: String, match: (View) -> Boolean): View {
        var found: View? = null
        VitalSteps.waitFor {
            val list = list()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(match)
            found != null
        }
        return found ?: error("no row shows $what")
    }

    /** A menu group the user saved earlier with the my menu [selfMenuId] (the server's meal/group/register). */
    fun group(backend: TestBackend, name: String, selfMenuId: Long) =
        PremiumVitalSteps.post(backend, "meal/group/register", "name" to name, "menus" to "[{\"self_menu_id\":$selfMenuId,\"percentage\":100}]")

    /** The Meal tab's breakfast "+" (MealRegisterActivity as MealFragment starts it), then its My menu tab, laid out. */
    fun myMenuTab(main: MainActivity): MealRegisterActivity {
        MealRegisterActivity.start(main, PreferenceUtils.getString(main, "PREF_DATE_AT_CLICK_ADD"), 0)
        val register = AppStart.follow<MealRegisterActivity>(main).get()
        VitalSteps.waitFor { register.findViewById<TabLayout>(R.id.tabLayout) != null }
        register.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.view.performClick()
        VitalSteps.settle()
        row({ myMenuList(register) }, "the list") { true }
        return register
    }

    fun myMenuList(register: MealRegisterActivity): RecyclerView {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(register.supportFragmentManager).first { it is MealMyMenuListFragment }.requireView().findViewById(R.id.recyclerview)
    }

    /** Presses the Compose element that shows [label] as a finger would: a tap, or held a second, a long press. */
    fun press(label: String, long: Boolean = false) {
        var found: Pair<View, SemanticsNode>? = null
        VitalSteps.waitFor { found = owned().lastOrNull { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { label in it.text } }; found != null }
        val (view, node) = found ?: error("no node shows $label")
        val at = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        // The long-press timeout runs on a real-time timer as well as on the looper: wait both out.
        repeat(if (long) 20 else 1) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        VitalSteps.settle()
    }

    /** Every Compose node on screen, in every window (Compose dialogs have their own). */
    private fun nodes(): List<SemanticsNode> = owned().map { it.second }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun owned(): List<Pair<View, SemanticsNode>> {
        val windows = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return ReflectionHelpers.getField<List<View>>(windows, "mViews").flatMap { roots(it) }
            // Compose measures changed content when it draws, and Robolectric draws nothing: measure here.
            .onEach { it.measureAndLayoutForTest() }.flatMap { root -> all(root.semanticsOwner.rootSemanticsNode).map { root.view to it } }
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
