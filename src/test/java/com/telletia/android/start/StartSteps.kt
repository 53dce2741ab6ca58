/*
 * Holds the steps the start and account tests share: creating the back end, polling the main
 * looper, working dialogs, preferences and Compose elements, and driving the log-in, Facebook and
 * start-without-account flows. Nearly every step ends in waitFor or an idle of the main looper,
 * because the server answers on other threads and the app posts its reactions back to the main
 * thread. Flows chain screens through next, which starts an activity only after the previous
 * screen has asked for it.
 */
package com.telletia.android.start

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import butterknife.internal.DebouncingOnClickListener
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.telletia.android.R
import com.telletia.android.presentation.feature.webviewdialog.round.WebViewDialog
import com.telletia.android.testing.AppStart
import com.telletia.android.testing.TestBackend
import com.telletia.android.ui.activity.init.LoginActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.ui.fragment.dialog.DialogOnboardingFragment
import com.telletia.android.util.common.CaloUtils
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Steps the start/account tests share: waiting for the in-process server, dialogs, the Menu tab. */
object StartSteps {
    /**
     * The back-end stand-in for one test. ButterKnife's click debouncing re-enables clicks from a message on
     * the main looper; a test that ends first (Robolectric then drops the message) would leave every later
     * click ignored, so clicks start enabled as on a fresh device.
     */
    fun backend(): TestBackend {
        // The null receiver works because the field is static; it is reset before each test's back
        // end is created, so an earlier test cannot leave clicks disabled.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        return TestBackend()
    }

    /** Idles the main looper until [done] holds (the server answers on OkHttp's threads). */
    fun waitFor(done: () -> Boolean) {
        // Runs at most 250 rounds; each advances the looper 20 ms of virtual time, then sleeps 50
        // ms of real time. Giving up therefore takes about 12.5 s real and 5 s virtual time, and
        // returns quietly, leaving the failure to the caller's assertion.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Only the most recently created dialog counts; with none shown it is null, and comparing with
     * true turns that into false.
     */
    fun dialogShown(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

    /** Taps the positive button of the dialog on screen. */
    fun okDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Whatever the button click posted to the main looper runs only when the looper is idled
        // here.
        ShadowLooper.idleMainLooper()
    }

    /** Waits until [from] starts an activity, then starts that one as Android would. */
    fun <T : Activity> next(from: Activity): T {
        // peek leaves the intent queued, so follow can still read it afterwards.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return AppStart.follow<T>(from).get()
    }

    /** Taps the Menu tab of the bottom navigation once MainActivity has set its tabs up. */
    fun openMenu(main: MainActivity): PreferenceFragmentCompat {
        // The tab is clicked only once the fragment tagged MenuFragment exists, the sign that
        // MainActivity has set up its tabs.
        waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        main.findViewById<View>(R.id.action_menu).performClick()
        ShadowLooper.idleMainLooper()
        // The cast throws if the fragment under that tag is not a preference screen.
        return main.supportFragmentManager.findFragmentByTag("MenuFragment") as PreferenceFragmentCompat
    }

    /** Taps the preference row whose key is the string [key]. */
    fun PreferenceFragmentCompat.tap(key: Int) {
        // The string resource is the preference key; a key with no matching preference fails here
        // on the null check.
        findPreference<Preference>(getString(key))!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The profile a user enters after signing up (ProfileJobsTest.initialProfileSetup covers that screen). */
    fun postProfile(backend: TestBackend) {
        val context = RuntimeEnvironment.getApplication()
        // The user id and access token are the ones the app stored at its last sign-up or log-in,
        // so this must run after one in the same application.
        val body = FormBody.Builder().add("user_id", CaloUtils.getUserId(context).toString())
        listOf("name" to "Hana", "sex" to "2", "birth_day" to "19900101", "height" to "160", "weight" to "55",
            "activity_level" to "1", "breakfast" to "3", "lunch" to "3", "dinner" to "3", "snack" to "1")
            .forEach { body.add(it.first, it.second) }
        val request = Request.Builder().url(backend.server.apiUrl() + "user/edit_profile")
            .header("X_APP_SECRETTOKEN", CaloUtils.getAccessToken(context)).post(body.build()).build()
        // The response is closed unread, so a refused edit is not caught here, only by later
        // assertions.
        OkHttpClient().newCall(request).execute().close()
    }

    /** Whether the server takes this mail and password at log-in now. */
    fun logInOnServer(backend: TestBackend, mail: String, password: String): Boolean {
        val body = FormBody.Builder().add("mail_address", mail).add("password", password).build()
        val request = Request.Builder().url(backend.server.apiUrl() + "login/mail_address").post(body).build()
        // Only a result field equal to ok gives true; use closes the response either way.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getString("result") == "ok" }
    }

    /** Logs in from the launch screen's mail button; returns the screen the log-in leads to. */
    fun logInWithMail(mail: String, password: String): Activity {
        val launch = AppStart.launch().get()
        launch.findViewById<View>(R.id.rl_address).performClick()
        val login = AppStart.follow<LoginActivity>(launch).get()
        login.findViewById<EditText>(R.id.et_address).setText(mail)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
        return next(login)
    }

    /** Taps the Compose element that shows or is described by [label] (its clickable, merged node) in [activity]'s window, else in a window shown over it. */
    fun tapCompose(activity: Activity, label: String) {
        // Collects every Compose root under a view by walking its children depth first.
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Flattens a semantics tree with each parent before its children, so matching nodes are
        // tried in tree order.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        var node: SemanticsNode? = null
        waitFor {
            // WindowManagerGlobal's private list of root views also holds dialogs and pop-ups
            // shown over the activity; re-reading it each round picks up windows that open late.
            val global = Class.forName("android.view.WindowManagerGlobal")
            @Suppress("UNCHECKED_CAST")
            val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
            // The activity's own window comes first, so a match there wins over one in a window
            // above it.
            node = (listOf(activity.window.decorView) + windows).flatMap(::roots).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.firstOrNull {
                // A node matches when it is clickable and either one of its texts equals the label
                // exactly or its content descriptions include the label.
                it.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true ||
                    it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true)
            }
            node != null
        }
        // The click action is invoked directly, not through a touch; if nothing matched within
        // waitFor's rounds, the null check throws here.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Logs in with Facebook from the launch screen. Facebook's app counts as installed, and Facebook's
     * log-in screen answers with [token] as the Facebook SDK's own screen would; returns the next screen.
     */
    fun logInWithFacebook(token: String): Activity {
        val launch = AppStart.launch().get()
        signInToFacebook(launch, R.id.rl_facebook, token)
        return next(launch)
    }

    /** Taps the Facebook [button] of [activity] with Facebook's app installed; Facebook answers with [token]. */
    fun signInToFacebook(activity: Activity, button: Int, token: String) {
        // With a package of this name installed, the Facebook SDK starts its log-in screen for a
        // result, which is captured below.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        activity.findViewById<View>(button).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // A start for a result is also recorded as a plain start; draining that copy lets a later
        // next() wait for the screen the app opens after log-in.
        shadowOf(activity).nextStartedActivity
        // The SDK's request carries the application id and permissions, and the token below must
        // echo both.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val accessToken = AccessToken(token, request.applicationId, "fb-user", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken))
        // Delivers the result to the activity as if Facebook's log-in screen had returned it with
        // OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    /** "Start now" on the launch screen: the onboarding page, then the profile dialog; returns the next screen. */
    fun startNow(): Activity {
        val launch = AppStart.launch().get()
        launch.findViewById<View>(R.id.btn_start).performClick()
        // The start button opens the onboarding page as a web dialog fragment, which may appear
        // later, so it is polled for.
        waitFor { launch.supportFragmentManager.fragments.any { it is WebViewDialog } }
        val page = launch.supportFragmentManager.fragments.first { it is WebViewDialog } as WebViewDialog
        val web = page.requireDialog().findViewById<WebView>(R.id.web_view)
        // getJavascriptInterface returns the object the app registered, typed as Object, so
        // closeWebView is reached through reflection.
        val js = shadowOf(web).getJavascriptInterface("TelletiaWebInterface")
        // The page the WebView loads: the user sends its form as it comes, whose script hands the checked answers to closeWebView.
        val html = OkHttpClient().newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().use { it.body!!.string() }
        // Each checked input gives one name and value; a checked input named purpose with value 1,
        // for example, becomes {"purpose":"1"}, the onboarding JSON that startWithoutAnAccount
        // expects.
        val answers = Regex("name=\"(\\w+)\" value=\"(\\w+)\" checked").findAll(html).associate { it.groupValues[1] to it.groupValues[2] }
        // The page text serves as the failure message, so a page lacking the call or any checked
        // answer is shown in the report.
        assertTrue(html, html.contains("TelletiaWebInterface.closeWebView(") && answers.isNotEmpty())
        js.javaClass.getMethod("closeWebView", String::class.java).invoke(js, JSONObject(answers).toString())
        ShadowLooper.idleMainLooper()
        // Closing the web page opens the profile dialog under this tag; the cast fails if the
        // dialog is still missing after the idle.
        val profile = launch.supportFragmentManager.findFragmentByTag("DialogInfoFragment") as DialogFragment
        profile.requireDialog().findViewById<EditText>(R.id.et_height).setText("170")
        profile.requireDialog().findViewById<EditText>(R.id.et_weight).setText("65")
        profile.requireDialog().findViewById<View>(R.id.btn_start).performClick()
        return next(launch)
    }

    /** The onboarding MainActivity shows first, once its step with [id] is on screen. */
    fun onboardingStep(main: MainActivity, id: Int): DialogOnboardingFragment {
        // The dialog fragment is found first and then its step is awaited, since one fragment
        // shows the steps in turn.
        waitFor { main.supportFragmentManager.fragments.any { it is DialogOnboardingFragment } }
        val onboarding = main.supportFragmentManager.fragments.first { it is DialogOnboardingFragment } as DialogOnboardingFragment
        waitFor { onboarding.view?.findViewById<View>(id) != null }
        return onboarding
    }

    /** Goes through the whole onboarding: terms (when asked), photos later, push notices allowed, start. */
    fun finishOnboarding(main: MainActivity) {
        var onboarding = onboardingStep(main, R.id.onboarding_container)
        // The first step shows either the terms with a start button or, when no terms are asked,
        // the photo step with a later button.
        waitFor { onboarding.view?.findViewById<View>(R.id.btn_start) != null || onboarding.view?.findViewById<View>(R.id.btn_later) != null }
        // The terms checkbox is ticked and confirmed only when present; otherwise this step is
        // skipped.
        onboarding.view?.findViewById<CheckBox>(R.id.check_box_agree_privacy_policy)?.let {
            it.isChecked = true
            onboarding.requireView().findViewById<View>(R.id.btn_start).performClick()
        }
        onboarding = onboardingStep(main, R.id.btn_later)
        onboarding.requireView().findViewById<View>(R.id.btn_later).performClick()
        // Granted before the push step, so the app's notification permission check finds the
        // permission already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        onboardingStep(main, R.id.function_button).requireView().findViewById<View>(R.id.function_button).performClick()
        onboardingStep(main, R.id.start_application).requireView().findViewById<View>(R.id.start_application).performClick()
        // Returns only once the main tabs are set up behind the finished onboarding.
        waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
    }
}
