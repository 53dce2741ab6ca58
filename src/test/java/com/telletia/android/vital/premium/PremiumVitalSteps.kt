/*
 * Shared Robolectric steps for the premium vital tests: waiting, signing in, buying, moving
 * through the Menu and Vital tabs, and finding dialogs, list rows and chart values. Every wait
 * goes through `idleUntil`, which alternates running the main looper with real sleeps, because
 * server replies arrive on OkHttp's threads. Navigation relies on Robolectric's record of started
 * activities. `tapMenuRow` and `follow` wait for the next recorded intent, and `AppStart.follow`
 * starts it. Robolectric draws no frames, so lists are measured and laid out by hand at 1080x1920
 * before rows are looked up. `tap` sleeps over a second before each click to get past the app's
 * double-tap guard.
 */
package com.telletia.android.vital.premium

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import com.telletia.android.component.MenuPremiumFunctionPreference
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.Chart
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telletia.android.R
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.common.CaloUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.Base64

/** Steps the blood pressure and glucose tests share: waiting for the in-process server, buying, menu taps. */
object PremiumVitalSteps {
    /** Runs the main looper until [done] holds (the server answers on OkHttp's threads). */
    fun idleUntil(why: () -> String = { "" }, done: () -> Boolean) {
        // At most 200 rounds. Each round advances the main looper by 20 ms, checks `done`, and
        // sleeps 25 ms of real time, so about 5 s of sleep pass before giving up. It returns as
        // soon as `done` holds.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(25)
        }
        // `error` throws `IllegalStateException`, adding `why()`'s text to show the state at the
        // time of the timeout.
        error("timed out " + why())
    }

    /** A signed-up user opens the app (AppStart publishes the Remote Config console's values), once it has set its tabs up. */
    fun signedIn(backend: TestBackend): MainActivity = AppStart.signedIn(backend).get().also { main ->
        idleUntil { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
    }

    fun stop(backend: TestBackend) {
        // This publishes an empty Remote Config map before stopping the backend, clearing what
        // `AppStart` published for this test.
        FirebaseRemoteConfig.publish(emptyMap())
        backend.stop()
    }

    /** Posts an API call as the signed-in user (the server's own test call, e.g. a Play receipt). */
    fun post(backend: TestBackend, path: String, vararg fields: Pair<String, String>): JSONObject {
        val context = RuntimeEnvironment.getApplication()
        // `user_id` always goes first, then the caller's fields in order.
        val body = FormBody.Builder().apply {
            add("user_id", CaloUtils.getUserIdStr(context))
            fields.forEach { add(it.first, it.second) }
        }.build()
        val request = Request.Builder().url(backend.server.apiUrl() + path).post(body)
            .header("X_APP_SECRETTOKEN", CaloUtils.getAccessToken(context)).build()
        // The call runs synchronously on the test thread. The reply body must be JSON, or
        // `JSONObject` throws. `use` closes the response.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** The user buys the Play product com.telletia.android.[product]; the server verifies the receipt (user/purchase_android). */
    fun subscribe(backend: TestBackend, product: String) {
        // The token is registered before the receipt is posted, so the server's verification can
        // find it.
        backend.server.registerPurchaseToken("token-$product") // Google Play knows the purchase
        val receipt = JSONArray().put(JSONObject().put("productId", "com.telletia.android.$product")
            .put("purchaseToken", "token-$product").put("orderId", "GPA.1").put("purchaseState", 0))
        // The receipt is a one-item JSON array (`purchaseState` 0), sent Base64-encoded with a
        // fixed signature.
        val reply = post(backend, "user/purchase_android", "receipt" to Base64.getEncoder().encodeToString(receipt.toString().toByteArray()),
            "signature" to "signed")
        // Any result other than "ok" throws, carrying the whole reply.
        check(reply.getString("result") == "ok") { reply.toString() }
    }

    /** Taps the Menu tab, then the premium row [rowId]; returns the screen the app started. */
    fun <T : Activity> openFromMenu(main: Activity, rowId: Int): T {
        tapMenuRow(main, rowId)
        // `T` is inferred from the call site, as in `hub()`, which expects
        // `BloodPressureTopActivity`.
        return AppStart.follow<T>(main).get()
    }

    /** Taps the Menu tab, then the premium row [rowId]; returns the intent of what the app started. */
    fun tapMenuRow(main: Activity, rowId: Int): Intent {
        // Recorded starts are cleared first, so the later peek sees only what this row's tap
        // started, not an earlier screen.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.bottom_navigation_view).findViewById<View>(R.id.action_menu).performClick()
        // The tab switch runs before the row is looked up.
        ShadowLooper.idleMainLooper()
        premiumRow(main).findViewById<View>(rowId).performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).peekNextStartedActivity()
    }

    /** The Menu tab's premium (or [type]) row, scrolled into view and laid out as a screen would (Robolectric draws no frame). */
    fun premiumRow(main: Activity, type: Class<*> = MenuPremiumFunctionPreference::class.java): View {
        fun lists(fm: FragmentManager): List<PreferenceFragmentCompat> =
            fm.fragments.flatMap { lists(it.childFragmentManager) + listOfNotNull(it as? PreferenceFragmentCompat) }
        fun shown() = lists((main as FragmentActivity).supportFragmentManager).filter { it.isAdded && !it.isHidden && it.view != null }
        // It waits until exactly one preference list is added, visible and has a view, so hidden
        // tabs' lists are not picked.
        idleUntil({ "; settings lists shown: ${shown()}" }) { shown().size == 1 }
        val list = shown().single().listView
        val adapter = list.adapter as PreferenceGroupAdapter
        // This is the first adapter position holding a preference of `type`; `first` throws if
        // there is none.
        val position = (0 until adapter.itemCount).first { type.isInstance(adapter.getItem(it)) }
        list.scrollToPosition(position)
        // Scrolling and then laying out at 1080x1920 binds a view holder for `position`; the `!!`
        // below fails if it is still unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Waits for [from] to start an activity and starts it. */
    fun <T : Activity> follow(from: Activity): T {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        return AppStart.follow<T>(from).get()
    }

    /** Taps the view [id]; the app drops taps that come within a second of the last one (CaloUtils.isClickEvent). */
    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    fun tap(view: View) {
        // 1001 ms is just over the one-second window within which the app ignores a repeated tap.
        Thread.sleep(1001)
        view.performClick()
        // This runs what the click posted to the main looper before returning.
        ShadowLooper.idleMainLooper()
    }

    /** The Vital tab's sub-tab [tabId] (Vital tab, then the sub-tab); returns the page the pager shows. */
    fun vitalPage(main: FragmentActivity, tabId: Int, page: (Fragment) -> Boolean): View {
        // This clicks directly without `tap`'s sleep; `tap(main, tabId)` below waits once the
        // sub-tab exists.
        main.findViewById<View>(R.id.bottom_navigation_view).findViewById<View>(R.id.action_vital).performClick()
        idleUntil { main.findViewById<View>(tabId) != null }
        tap(main, tabId)
        // It waits until a fragment matching `page` has a view, then returns the first match.
        idleUntil { all(main.supportFragmentManager).any { page(it) && it.view != null } }
        return all(main.supportFragmentManager).first(page).requireView()
    }

    /** The fragments of [fm] and those nested in them (the Vital tab's pages and their dialogs). */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The open dialog fragment of [type] (the entry dialogs), once shown. */
    fun dialogOf(activity: FragmentActivity, type: Class<out DialogFragment>): Dialog {
        idleUntil { all(activity.supportFragmentManager).any { type.isInstance(it) } }
        // `requireDialog` throws if the fragment has not created its dialog yet.
        return (all(activity.supportFragmentManager).first { type.isInstance(it) } as DialogFragment).requireDialog()
    }

    /** The row of the screen's list that shows [text], the list laid out as a screen would. */
    fun listRow(activity: Activity, text: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        var row: View? = null
        idleUntil({ texts(list).toString() }) {
            // The list is laid out again on every poll, so rows bound after the data arrives are
            // found. Only children inside the 1920-pixel height exist to be searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // The first laid-out child with any text containing `text` (a substring match) is
            // taken.
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(text) } }
            row != null
        }
        return row!!
    }

    /** Swipes [row] of its list to the left as a finger would: down, a slow drag across the row, up. */
    fun swipeLeft(row: View) {
        // The row's direct parent must be the `RecyclerView`, or the cast throws.
        val list = row.parent as RecyclerView
        // Every event shares this down time, so they form one gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            // `y` is the row's vertical middle in list coordinates, since `row.top` is relative to
            // its parent, the list.
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, row.top + row.height / 2f, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_DOWN, 1000f)
        // 16 moves of 60 px (960, 900, … 60), each followed by 20 ms of looper time, make a slow
        // drag.
        for (x in 960 downTo 60 step 60) touch(MotionEvent.ACTION_MOVE, x.toFloat())
        touch(MotionEvent.ACTION_UP, 60f)
    }

    /** Waits until a chart of the graph screen's page [page] plots every value of [ys]. */
    fun plots(graph: FragmentActivity, page: Class<out Fragment>, vararg ys: Float) {
        fun charts(v: View): List<Chart<*>> = if (v is Chart<*>) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { charts(v.getChildAt(it)) } else emptyList()
        // This collects every entry's `y` from every data set of every chart under the matching
        // page's fragments.
        fun plotted() = graph.supportFragmentManager.fragments.filter { page.isInstance(it) && it.view != null }
            .flatMap { charts(it.requireView()) }.filter { it.data != null }
            .flatMap { chart -> chart.data.dataSets.flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } } }
        // `containsAll` compares floats exactly and ignores counts, so 128f must be plotted
        // exactly and just once is enough.
        idleUntil({ "${page.simpleName} plots ${plotted()}" }) { plotted().containsAll(ys.toList()) }
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
