/*
 * Starts the app in Robolectric the way a user opens it. launch publishes the given Remote Config
 * values, creates the manifest's init providers, starts LaunchActivity from a launcher intent and
 * drains the main looper. follow then takes whatever activity the previous one started and builds
 * it the same way. signedIn first prepares a user with a profile on the server and in the local
 * database, so the launch goes on to MainActivity. Every step idles the main looper, so callers
 * see a screen only after its posted work has run.
 */
package com.telletia.android.testing

import android.app.Activity
import android.content.Intent
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telletia.android.infra.api.ProfileApiService
import com.telletia.android.infra.repository.DatabaseHelper
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.ui.activity.init.LaunchActivity
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.common.CaloUtils
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as the launcher does: the content providers that the manifest declares first
 * (Robolectric doesn't create them on its own), then LaunchActivity from the launcher intent. The
 * Remote Config stand-in's console (its file, with every parameter the app reads) gets [CONSOLE] over it
 * unless a test gives its own values.
 */
object AppStart {
    fun runManifestProviders() {
        // Both providers are created again on every call; TestBackend calls this before the first
        // activity is built, and launch calls it again.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.telletia.android.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.telletia.android.FacebookInitProvider")
    }

    /** What a test publishes over the console file by default: nothing. */
    val CONSOLE = emptyMap<String, String>()

    fun launch(console: Map<String, String> = CONSOLE): ActivityController<LaunchActivity> {
        // Publishing comes first, so the values are already in place when LaunchActivity reads its
        // configuration during setup.
        FirebaseRemoteConfig.publish(console)
        runManifestProviders()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup()
        // Draining the looper runs the work LaunchActivity posted, including the startActivity
        // that follow reads next.
        ShadowLooper.idleMainLooper()
        return controller
    }

    /** Starts the activity that [from] started last, as Android would, and returns it set up. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity): ActivityController<T> {
        // nextStartedActivity hands back the intent and consumes it, so a second follow from the
        // same activity needs a fresh start; an activity that started nothing fails with its class
        // name.
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        // The intent must name its component; an implicit intent throws on the !! here. The cast
        // is unchecked, so an activity of another type fails only where the caller uses it as T.
        val type = Class.forName(intent.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(type, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    /**
     * A signed-up user who has set up a profile (as the log-in and profile screens leave one) opens
     * the app: the launch routes to MainActivity.
     */
    fun signedIn(backend: TestBackend, console: Map<String, String> = CONSOLE): ActivityController<MainActivity> {
        val context = RuntimeEnvironment.getApplication()
        // signUp leaves the user id and tokens stored, so the profile calls below are authorised
        // as this user.
        val userId = backend.signUp(context)
        runBlocking {
            val api = backend.retrofit(context).create(ProfileApiService::class.java)
            api.updateProfile(
                userId.toString(), CaloUtils.getAPIVersion(), "a", "Hanako", "1", "19900401", "160", "55",
                null, "5", "3", "3", "3", "1", null, "1", null
            )
            // The profile the server returns is copied into the local database, as the profile
            // screen would leave it, so the launch finds a complete account.
            DatabaseHelper(context).updateAccount(api.getProfile(userId.toString(), CaloUtils.getAPIVersion(), "a"))
        }
        // With the logged-in flag set, LaunchActivity routes to MainActivity, and follow builds
        // that activity from the launch's started intent.
        PreferenceUtils.setLoggedIn(context)
        return follow(launch(console).get())
    }
}
