package com.telletia.android.notification

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import org.robolectric.shadows.ShadowLooper

/** The row a user sees for the preference titled [title] on a settings list of [activity], scrolled into view. */
fun preferenceRow(activity: Activity, title: String): View = preferenceRow(activity) { it.title?.toString() == title }

/** The row of the first shown preference that [which] picks. */
fun preferenceRow(activity: Activity, which: (Preference) -> Boolean): View {
    val shown = settingsScreens((activity as FragmentActivity).supportFragmentManager).filter { it.isAdded && !it.isHidden && it.view != null }
    val list = shown.singleOrNull()?.listView ?: error("settings lists shown: $shown")
    val adapter = list.adapter as PreferenceGroupAdapter
    val position = (0 until adapter.itemCount).first { adapter.getItem(it)?.let(which) == true }
    list.scrollToPosition(position)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    ShadowLooper.idleMainLooper()
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

private fun settingsScreens(fragments: FragmentManager): List<PreferenceFragmentCompat> =
    fragments.fragments.flatMap { settingsScreens(it.childFragmentManager) + listOfNotNull(it as? PreferenceFragmentCompat) }

/** Taps the bottom navigation's tab [itemId] on the main screen. */
fun openTab(activity: Activity, itemId: Int) {
    activity.findViewById<View>(com.telletia.android.R.id.bottom_navigation_view).findViewById<View>(itemId).performClick()
    ShadowLooper.idleMainLooper()
}

/** Taps the Compose element inside [view] that shows [text], through its semantics click action (as accessibility does). */
fun tapComposeText(view: View, text: String) {
    ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
    val root = (view as android.view.ViewGroup).getChildAt(0) as androidx.compose.ui.node.RootForTest
    val node = root.semanticsOwner.getAllSemanticsNodes(true).first { n ->
        n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == text } == true &&
            n.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)
    }
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper()
}
