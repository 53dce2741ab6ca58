package com.telletia.android.image

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceFragmentCompat
import com.telletia.android.R
import com.telletia.android.start.StartSteps.next
import com.telletia.android.start.StartSteps.openMenu
import com.telletia.android.start.StartSteps.tap
import com.telletia.android.start.StartSteps.tapCompose
import com.telletia.android.start.StartSteps.waitFor
import com.telletia.android.testing.AppStart
import com.telletia.android.presentation.feature.barcode.ScannedResultFragment
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingAnalysisActivity
import com.telletia.android.ui.activity.login.menu.setting.SettingDataCoordinationActivity
import com.telletia.android.vital.VitalSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 30-37: image analysis, barcode and OCR. */
@RunWith(RobolectricTestRunner::class)
class ImageJobsTest {
    private val backend = VitalSteps.backend()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    private fun user() = backend.server.userProperties(backend.server.userIdForMail("user@example.com"))!!

    /** Menu → Data linkage, with photo access granted, camera-roll analysis turned on. */
    private fun cameraRollOn(): Pair<SettingDataCoordinationActivity, PreferenceFragmentCompat> {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = VitalSteps.main(backend).get()
        openMenu(main).tap(R.string.txt_menu_data_relationship)
        val linkage = next<SettingDataCoordinationActivity>(main)
        val settings = linkage.supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat
        settings.tap(R.string.txt_food_camera_roll)
        waitFor { user()["image_analysis_flag"] == "1" }
        return linkage to settings
    }


    @Test
    fun job37_automaticRegistrationIsSaved() {
        val (linkage, settings) = cameraRollOn()
        settings.tap(R.string.txt_a_title)
        val analysis = next<SettingAnalysisActivity>(linkage)
        analysis.findViewById<SwitchCompat>(R.id.cb_automatic_registration).performClick()
        waitFor { user()["automatic_registration"] == "1" }
        assertEquals("1", user()["automatic_registration"])
        assertEquals(View.VISIBLE, analysis.findViewById<View>(R.id.cb_overwrite).visibility)
    }



}
