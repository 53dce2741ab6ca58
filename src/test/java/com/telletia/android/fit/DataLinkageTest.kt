package com.telletia.android.fit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.telletia.android.R
import com.telletia.android.notification.openTab
import com.telletia.android.notification.preferenceRow
import com.telletia.android.omron.SettingOmronActivity
import jp.co.omron.healthcare.omoron_connect.wrapper.WrapperApi
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.DataCenter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DataLinkageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @Before
    fun setUp() {
        WorkManagerImpl.setDelegate(null)
        WrapperApi.reset()
    }

    @After
    fun tearDown() {
        WrapperApi.reset()
        backend.stop()
    }

    private fun userId() = DataCenter.getUserId().toLong()

    /** Menu tab → Data coordination → the service's row: the screen that row opens. */
    private fun openLink(main: Activity, service: String): ActivityController<Activity> {
        openTab(main, R.id.action_menu)
        preferenceRow(main, context.getString(R.string.txt_menu_data_relationship)).performClick()
        val hub = AppStart.follow<Activity>(main).get()
        preferenceRow(hub, service).performClick()
        return AppStart.follow(hub)
    }

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test
    fun fitbitIsLinkedInTheBrowserAndUnlinkedInTheApp() {
        val main = AppStart.signedIn(backend).get()
        val fitbit = openLink(main, context.getString(R.string.fitbit)).get()
        fitbit.findViewById<View>(R.id.ll_setting_fitbit).performClick()
        val browser = shadowOf(fitbit).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        OkHttpClient().newCall(Request.Builder().url(browser.dataString!!).build()).execute().close()
        assertEquals("1", backend.server.userProperties(userId())["fitbit_flag"])

        val back = Intent(Intent.ACTION_VIEW, Uri.parse("telletia://app?result=ok&target=Fitbit&screen=&type=&company="))
        Robolectric.buildActivity(MainActivity::class.java, back).setup()
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertEquals(context.getString(R.string.dialog_wearable_relation_done, "Fitbit"), ShadowToast.getTextOfLatestToast())

        val reopened = AppStart.follow<MainActivity>(AppStart.launch().get()).get()
        val linked = openLink(reopened, context.getString(R.string.fitbit)).get()
        linked.findViewById<View>(R.id.ll_setting_fitbit).performClick()
        repeat(100) { if (backend.server.userProperties(userId())["fitbit_flag"] != "0") { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertEquals("0", backend.server.userProperties(userId())["fitbit_flag"])
        ShadowLooper.idleMainLooper()
        assertEquals(0, PreferenceUtils.getInt(context, "PREF_FLAG_STATUS_FITBIT"))
    }

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test
    fun googleFitIsLinkedOnceSignInGrantsItsData() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.apps.fitness"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.apps.fitness" }
        })
        shadowOf(context).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val main = AppStart.signedIn(backend).get()
        val fit = openLink(main, context.getString(R.string.google_fit)).get()
        fit.findViewById<SwitchCompat>(R.id.switch_google_fit).performClick()
        ShadowLooper.idleMainLooper()

        val signIn = shadowOf(fit).nextStartedActivityForResult
        assertEquals(99, signIn.requestCode)
        shadowOf(fit).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        ShadowLooper.idleMainLooper()
        assertTrue(PreferenceUtils.getBoolean(context, "PREF_GOOGLE_FIT_STATUS"))
        val sync = WorkManager.getInstance(context).getWorkInfosByTag(SettingGoogleFitActivity::class.java.simpleName).get()
        assertFalse(sync.isEmpty())
    }

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test
    fun googleFitCannotBeLinkedWithoutTheFitApp() {
        val main = AppStart.signedIn(backend).get()
        val fit = openLink(main, context.getString(R.string.google_fit)).get()
        val switch = fit.findViewById<SwitchCompat>(R.id.switch_google_fit)
        switch.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(switch.isChecked)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(PreferenceUtils.getBoolean(context, "PREF_GOOGLE_FIT_STATUS"))
    }

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test
    fun omronConnectIsLinkedWhenItsAppConnectsADevice() {
        val omronApp = Intent(Intent.ACTION_VIEW, Uri.parse("omronconnect://cooperationsetting"))
        shadowOf(context.packageManager).addResolveInfoForIntent(omronApp, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "jp.co.omron.healthcare.omron_connect"; name = "Cooperation" }
        })
        val main = AppStart.signedIn(backend).get()
        val omron = openLink(main, context.getString(R.string.omron))
        omron.get().findViewById<SwitchCompat>(R.id.switch_omron).performClick()
        val toOmron = shadowOf(omron.get()).nextStartedActivity
        assertEquals("omronconnect", toOmron.data!!.scheme)

        WrapperApi.connectDevice("SN-1")
        omron.pause().resume()
        assertTrue(omron.get().findViewById<SwitchCompat>(R.id.switch_omron).isChecked)
        val sync = WorkManager.getInstance(context).getWorkInfosByTag(SettingOmronActivity::class.java.simpleName).get()
        assertFalse(sync.isEmpty())
    }

    @Ignore("needs MainActivity's tabs set up after start-up (mended on jobs/meal, not yet on main)")
    @Test
    fun omronCannotBeLinkedWithoutItsApp() {
        val main = AppStart.signedIn(backend).get()
        val omron = openLink(main, context.getString(R.string.omron)).get()
        omron.findViewById<SwitchCompat>(R.id.switch_omron).performClick()
        assertEquals(context.getString(R.string.feature_omron_not_install_error), ShadowToast.getTextOfLatestToast())
    }
}
