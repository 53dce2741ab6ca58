package com.telletia.android.image

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.telletia.android.R
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingAnalysisActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingDataCoordinationActivity
import com.telletia.android.ui.fragment.menu.MenuFragment
import com.telletia.android.ui.fragment.menu.SettingDataCoordinationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import androidx.appcompat.app.AlertDialog

/** Jobs 30 and 37: camera-roll analysis on under Menu → Data linkage, and the analysis preferences. */
@Ignore("waits on the next start-up gap: a view model of the main screen reads an empty number (NumberFormatException in ViewModelFactory.create)")
@RunWith(RobolectricTestRunner::class)
class AnalysisSettingsJobsTest {
    private val backend = TestBackend()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    private fun serverUser() = backend.server.userProperties(backend.server.userIdForMail("user@example.com"))

    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(50)
        }
    }

    private fun clickRow(fragment: PreferenceFragmentCompat, key: Int) {
        val pref = fragment.findPreference<Preference>(fragment.getString(key))!!
        val list = fragment.listView
        val pos = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition(pref)
        list.scrollToPosition(pos)
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun openDataLinkage(): Pair<SettingDataCoordinationActivity, SettingDataCoordinationFragment> {
        val main: MainActivity = AppStart.signedIn(backend).get()
        waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        main.findViewById<View>(R.id.action_menu).performClick()
        ShadowLooper.idleMainLooper()
        val menu = main.supportFragmentManager.fragments.first { it is MenuFragment } as MenuFragment
        clickRow(menu, R.string.txt_menu_data_relationship)
        val linkage = AppStart.follow<SettingDataCoordinationActivity>(main).get()
        return linkage to linkage.supportFragmentManager.fragments.first { it is SettingDataCoordinationFragment } as SettingDataCoordinationFragment
    }

    @Test
    fun turningOnCameraRollAnalysisTellsTheServerAndSetsTheAlarm() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (_, settings) = openDataLinkage()
        clickRow(settings, R.string.txt_food_camera_roll)
        waitFor { serverUser()["image_analysis_flag"] == "1" }
        assertEquals("1", serverUser()["image_analysis_flag"])
        assertNotNull(shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm)
        assertEquals(true, settings.findPreference<Preference>(app.getString(R.string.txt_a_title))!!.isVisible)
    }

    @Test
    fun refusingPhotoAccessTurnsCameraRollAnalysisOffAgain() {
        val (linkage, settings) = openDataLinkage()
        clickRow(settings, R.string.txt_food_camera_roll)
        val request = shadowOf(linkage).lastRequestedPermission
        linkage.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(settings.findPreference<CheckBoxPreference>(app.getString(R.string.txt_food_camera_roll))!!.isChecked)
        assertFalse(PreferenceUtils.getBoolean(app, "PREF_FOOD_ANALYSIS_STATUS"))
    }

    @Test
    fun automaticRegistrationIsSavedOnTheServer() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (linkage, settings) = openDataLinkage()
        clickRow(settings, R.string.txt_food_camera_roll)
        waitFor { serverUser()["image_analysis_flag"] == "1" }
        clickRow(settings, R.string.txt_a_title)
        val analysis = AppStart.follow<SettingAnalysisActivity>(linkage).get()
        analysis.findViewById<SwitchCompat>(R.id.cb_automatic_registration).performClick()
        waitFor { serverUser()["automatic_registration"] == "1" }
        assertEquals("1", serverUser()["automatic_registration"])
        assertEquals("1", serverUser()["image_analysis_flag"])
        assertEquals(View.VISIBLE, analysis.findViewById<View>(R.id.cb_overwrite).visibility)
    }
}
