package com.telletia.android.goal

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.common.CaloUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.telletia.android.vital.VitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GoalJobsTest {
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = backend.stop()

    private fun settle() = VitalSteps.settle()

    private fun tap(view: View) = VitalSteps.tap(view)

    private fun goals() = backend.server.records(backend.server.userIdForMail("user@example.com"), "goal")

    /** Menu → Targets: the goal screen in the main navigation host. */
    private fun goalScreen(main: MainActivity): View {
        tap(main.findViewById(R.id.action_menu))
        VitalSteps.menu(main).findPreference<Preference>(main.getString(R.string.txt_menu_target))!!.performClick()
        settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.mainNavContainer)!!
        return host.childFragmentManager.fragments.filterIsInstance<GoalFragment>().single().requireView()
    }

    private fun register(main: MainActivity) {
        shadowOf(main).clickMenuItem(R.id.action_register)
        settle()
    }

    @Test
    fun aPassedGoalDateIsMovedToTheRecommendedOne() {
        val controller = VitalSteps.main(backend)
        val context = controller.get()
        val body = FormBody.Builder().add("user_id", CaloUtils.getUserId(context).toString())
            .add("weight", "58.0").add("term", "20200101").build()
        OkHttpClient().newCall(Request.Builder().url(backend.server.apiUrl() + "diet/create")
            .header("X_APP_SECRETTOKEN", CaloUtils.getAccessToken(context)).post(body).build()).execute().close()
        controller.pause().resume()
        settle()
        val review = ShadowDialog.getLatestDialog() as AlertDialog
        review.listView.performItemClick(null, 1, 1)
        settle()
        assertTrue(goals().single()["term"].toString() > "20200101")
    }

}
