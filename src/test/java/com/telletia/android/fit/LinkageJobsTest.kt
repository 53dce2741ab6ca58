/*
 * Drives the data-linkage hub under Robolectric against a test backend. It checks that each linked
 * service (Fitbit, Google Fit, the Recording API and OMRON) turns its link on or off, schedules or
 * cancels its WorkManager job and gets steps to the server. Each test signs in through main(),
 * reaches the hub through the menu with hub(), and opens one service's screen with link(). Steps
 * enter through the Fitness history client in stepsOnThePhone(), a worker is run on demand, and
 * sentSteps() polls the backend's exercise records. setUp and tearDown reset the shared static
 * state so no test sees another's work, device or readings.
 */
package com.telletia.android.fit

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.telletia.android.R
import com.telletia.android.notification.startScheduledWorker
import com.telletia.android.omron.OmronConnectWorker
import com.telletia.android.omron.SettingOmronActivity
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.recordingapi.RecordingApiWorker
import com.telletia.android.start.StartSteps
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.init.LaunchActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.DataCenter
import com.telletia.android.vital.VitalSteps
import java.util.concurrent.TimeUnit
import jp.co.omron.healthcare.omoron_connect.wrapper.VitalData
import jp.co.omron.healthcare.omoron_connect.wrapper.WrapperApi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 108-112: the data-linkage hub and the services it links (Fitbit, Google Fit, Recording API, OMRON). */
@RunWith(RobolectricTestRunner::class)
class LinkageJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for every test, so each test gets its own backend, which
     * tearDown stops.
     */
    private val backend = VitalSteps.backend()

    @Before
    fun setUp() {
        // Clears the static WorkManager singleton so work enqueued by an earlier test does not
        // show up in this test's queries.
        WorkManagerImpl.setDelegate(null)
        WrapperApi.reset()
        Fitness.reset()
    }

    @After
    fun tearDown() {
        // WrapperApi is reset on both sides of each test, so a device or reading put in by one
        // test never carries over.
        WrapperApi.reset()
        backend.stop()
    }

    /**
     * Converted to Long for the backend's record and property lookups; it has a value only after
     * main() has signed in.
     */
    private fun userId() = DataCenter.getUserId().toLong()

    /** A signed-in user's main screen, with the profile flag the log-in screen stores (the workers read it). */
    private fun main(): MainActivity {
        PreferenceUtils.setString(context, "PREF_HAVE_PROFILE", "1")
        // get() returns the activity of the controller that VitalSteps.main builds against this
        // test's backend.
        return VitalSteps.main(backend).get()
    }

    /**
     * first() throws if no PreferenceFragmentCompat is attached, and the cast throws if the
     * activity is not a FragmentActivity.
     */
    private fun settings(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat

    /** Menu tab → Data linkage: the hub's list of services. */
    private fun hub(main: MainActivity): PreferenceFragmentCompat {
        // A main screen opened again sets its tabs up once its start-up call answers.
        VitalSteps.waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        VitalSteps.tap(main.findViewById(R.id.action_menu))
        // The row is found by its localized title, so a change to that string resource breaks the
        // lookup.
        VitalSteps.menu(main).findPreference<Preference>(main.getString(R.string.txt_menu_data_relationship))!!.performClick()
        // StartSteps.next follows the activity that the row's click started, and that activity's
        // preference list is the hub.
        return settings(StartSteps.next(main))
    }

    /** The hub's row for [service]: the screen that row opens. */
    private fun <T : Activity> link(main: MainActivity, service: Int): ActivityController<T> {
        // Every call walks the menu again, so each link starts from a freshly opened hub.
        val hub = hub(main)
        hub.findPreference<Preference>(main.getString(service))!!.performClick()
        // Polls until Robolectric records a started activity, because following the hub before
        // that would find nothing to follow.
        VitalSteps.waitFor { shadowOf(hub.requireActivity()).peekNextStartedActivity() != null }
        // The caller names the controller's activity type as T, for example
        // SettingGoogleFitActivity in the Google Fit tests.
        return AppStart.follow(hub.requireActivity())
    }

    private fun stepsOnThePhone(count: Int) {
        val now = System.currentTimeMillis()
        // For example, a count of 2500 becomes one data point of 2500 steps that spans from now
        // minus 60000 ms to now.
        val steps = DataPoint.builder(DataType.TYPE_STEP_COUNT_DELTA).setField(Field.FIELD_STEPS, count)
            .setTimeInterval(now - 60_000, now, TimeUnit.MILLISECONDS).build()
        // The point goes in under a default account, and the tests then expect the workers to
        // forward that count unchanged.
        Fitness.getHistoryClient(context, GoogleSignInAccount.createDefault())
            .insertData(DataSet.builder(DataType.TYPE_STEP_COUNT_DELTA).add(steps).build())
    }

    private fun sentSteps(): Double {
        // Polls because the upload happens off the test thread; single() then fails if more than
        // one exercise record arrived.
        VitalSteps.waitFor { backend.server.records(userId(), "exercise").isNotEmpty() }
        // The stored step value is read as text and parsed, so a stored 2500 yields 2500.0.
        return backend.server.records(userId(), "exercise").single()["step"].toString().toDouble()
    }

    @Test
    fun fitbitIsLinkedInTheBrowserShownOnTheHubAndUnlinked() {
        val main = main()
        val fitbit = link<Activity>(main, R.string.fitbit).get()
        VitalSteps.tap(fitbit.findViewById(R.id.ll_setting_fitbit))
        // nextStartedActivity removes the intent from the shadow's queue, so it is read once and
        // kept in browser.
        val browser = shadowOf(fitbit).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Fitbit refuses the user's first sign-in in the browser: nothing is linked.
        val refused = OkHttpClient().newCall(Request.Builder().url(browser.dataString!!).build()).execute().use { it.body!!.string() }
        assertTrue(refused, refused.contains("sign-in was refused"))
        // The user signs in to Fitbit in the browser.
        backend.server.registerWearableSignIn(userId(), "fitbit")
        // The same URL is fetched a second time, now after the sign-in was registered, so this
        // time the server sets fitbit_flag to "1".
        OkHttpClient().newCall(Request.Builder().url(browser.dataString!!).build()).execute().close()
        assertEquals("1", backend.server.userProperties(userId())!!["fitbit_flag"])

        // A fresh launch is needed before the app's PREF_FLAG_STATUS_FITBIT reflects the server's
        // flag, which the next line polls for.
        val back = StartSteps.next<MainActivity>(AppStart.launch().get())
        VitalSteps.waitFor { PreferenceUtils.getInt(context, "PREF_FLAG_STATUS_FITBIT") == 1 }
        val linked = link<Activity>(back, R.string.fitbit).get()
        // On an account that is already linked, the same row unlinks, and the server's flag and
        // the preference both drop to 0.
        linked.findViewById<View>(R.id.ll_setting_fitbit).performClick()
        VitalSteps.waitFor { PreferenceUtils.getInt(context, "PREF_FLAG_STATUS_FITBIT") == 0 }
        assertEquals("0", backend.server.userProperties(userId())!!["fitbit_flag"])
        assertEquals(0, PreferenceUtils.getInt(context, "PREF_FLAG_STATUS_FITBIT"))
        // hub(back) reopens the hub, so the row's summary shows the off text for the cleared flag.
        assertEquals(context.getString(R.string.txt_off), hub(back).findPreference<Preference>(context.getString(R.string.fitbit))!!.summary)
    }

    @Test
    fun omronCannotBeLinkedWithoutItsApp() {
        val main = main()
        // No OMRON activity is registered in this test, so turning the switch on ends in the
        // not-installed toast.
        link<Activity>(main, R.string.omron).get().findViewById<SwitchCompat>(R.id.switch_omron).performClick()
        assertEquals(context.getString(R.string.feature_omron_not_install_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recordingApiStepsAreSentOnceConnected() {
        // The permission is granted before the screen opens, so the connect flow in this test runs
        // with it already held.
        shadowOf(context).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val main = main()
        val fit = link<SettingGoogleFitActivity>(main, R.string.google_fit).get()
        VitalSteps.tap(fit.findViewById(R.id.when_cannot_connect_google_fit))
        StartSteps.tapCompose(fit, fit.getString(R.string.feature_recording_api_connect)); VitalSteps.settle()
        // Connecting must have enqueued unique work that is named after RecordingApiWorker's
        // simple class name.
        assertFalse(WorkManager.getInstance(context).getWorkInfosForUniqueWork(RecordingApiWorker::class.java.simpleName).get().isEmpty())

        stepsOnThePhone(2500)
        // The worker runs now instead of on its schedule; run is a future that is polled until it
        // is done.
        val run = startScheduledWorker(context, RecordingApiWorker::class.java)
        VitalSteps.waitFor { run.isDone }
        assertEquals(2500.0, sentSteps(), 0.0)
    }

    @Test
    fun omronStepsAreSentOnceItsAppLinksADevice() {
        val omronApp = ComponentName("jp.co.omron.healthcare.omron_connect", "Cooperation")
        // Registers an activity that answers ACTION_VIEW on the omronconnect scheme, so the switch
        // has an app to hand off to.
        shadowOf(context.packageManager).addActivityIfNotPresent(omronApp)
        shadowOf(context.packageManager).addIntentFilterForActivity(omronApp,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("omronconnect") })
        val main = main()
        val omron = link<SettingOmronActivity>(main, R.string.omron)
        omron.get().findViewById<SwitchCompat>(R.id.switch_omron).performClick()
        // The intent's data carries a returnUrl query parameter, which is used below to come back
        // into the app.
        val toOmron = shadowOf(omron.get()).nextStartedActivity.data!!
        assertEquals("omronconnect", toOmron.scheme)

        // In the OMRON app the user links a pedometer; the app then opens the return URL.
        WrapperApi.connectDevice("SN-1")
        val now = System.currentTimeMillis()
        // The 5200 in this reading, which uses the serial of the device connected above, is the
        // step count the test expects the backend to receive.
        WrapperApi.putVitalData(VitalData(513, "HJ-325T", now, now, "GMT", 5200, 0, 61536, 1, "SN-1", now, now, null))
        // ?result=1 is appended to the returnUrl, so the launch intent's URI is the returnUrl
        // followed by that query.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(toOmron.getQueryParameter("returnUrl") + "?result=1"))
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, back).setup().get()
        // The return goes through the launch screen and then the main screen before it reaches the
        // OMRON setting screen.
        val setting = StartSteps.next<SettingOmronActivity>(StartSteps.next<MainActivity>(launch))
        assertTrue(setting.findViewById<SwitchCompat>(R.id.switch_omron).isChecked)
        // get() blocks until the worker's future completes, so sentSteps() starts after the run.
        startScheduledWorker(context, OmronConnectWorker::class.java).get()
        assertEquals(5200.0, sentSteps(), 0.0)
    }

    @Test
    fun googleFitStepsAreSentOnceSignInGrantsThem() {
        // Without this package and permission the switch is refused, as
        // googleFitCannotBeLinkedWithoutTheFitApp shows.
        googleFitInstalledWithActivityRecognition()
        val main = main()
        val fit = link<SettingGoogleFitActivity>(main, R.string.google_fit).get()
        fit.findViewById<SwitchCompat>(R.id.switch_google_fit).performClick()
        VitalSteps.settle()

        // Google's sign-in screen grants the data and keeps the account (in its sign-in store, as its hub does).
        val signIn = shadowOf(fit).nextStartedActivityForResult
        assertEquals(99, signIn.requestCode)
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, GoogleSignInAccount.createDefault())
        shadowOf(fit).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        // A granted sign-in must both store the status flag and enqueue work tagged with
        // SettingGoogleFitActivity's simple name.
        assertTrue(PreferenceUtils.getBoolean(context, "PREF_GOOGLE_FIT_STATUS"))
        assertFalse(WorkManager.getInstance(context).getWorkInfosByTag(SettingGoogleFitActivity::class.java.simpleName).get().isEmpty())

        stepsOnThePhone(4321)
        startScheduledWorker(context, GoogleFitWorker::class.java).get()
        assertEquals(4321.0, sentSteps(), 0.0)
    }

    @Test
    fun googleFitUnlinkedStopsItsScheduledSync() {
        googleFitInstalledWithActivityRecognition()
        val fit = link<SettingGoogleFitActivity>(main(), R.string.google_fit).get()
        val switch = fit.findViewById<SwitchCompat>(R.id.switch_google_fit)
        switch.performClick()
        VitalSteps.settle()
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, GoogleSignInAccount.createDefault())
        shadowOf(fit).receiveResult(shadowOf(fit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // sync() reads the unique work named after GoogleFitWorker and queries again on every
        // call.
        fun sync() = WorkManager.getInstance(context).getWorkInfosForUniqueWork(GoogleFitWorker::class.java.simpleName).get()
        assertFalse(sync().isEmpty())

        // The user turns the link off: the 12-hourly sync is cancelled with it.
        switch.performClick()
        // Waits until every entry is finished, then requires all of them to be CANCELLED rather
        // than succeeded or failed.
        VitalSteps.waitFor { sync().all { it.state.isFinished } }
        assertTrue(sync().toString(), sync().all { it.state == WorkInfo.State.CANCELLED })
    }

    @Test
    fun googleFitCannotBeLinkedWithoutTheFitApp() {
        // No Fit package is installed and no permission is granted, so switching on leaves the
        // switch off, shows a dialog and stores no status.
        val fit = link<SettingGoogleFitActivity>(main(), R.string.google_fit).get()
        val switch = fit.findViewById<SwitchCompat>(R.id.switch_google_fit)
        switch.performClick()
        VitalSteps.settle()
        assertFalse(switch.isChecked)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(PreferenceUtils.getBoolean(context, "PREF_GOOGLE_FIT_STATUS"))
    }

    /**
     * Sets up the two preconditions that the Google Fit linking tests share: a package under the
     * Fit app's name and the ACTIVITY_RECOGNITION permission.
     */
    private fun googleFitInstalledWithActivityRecognition() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.apps.fitness"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.apps.fitness" }
        })
        shadowOf(context).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
    }
}
