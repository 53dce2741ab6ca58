package com.telletia.android.testing

import android.app.Activity
import android.content.Intent
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.ui.activity.init.LaunchActivity
import com.telletia.android.ui.activity.login.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as the launcher does: the content providers that the manifest declares first
 * (Robolectric doesn't create them on its own), then LaunchActivity from the launcher intent.
 */
object AppStart {
    fun runManifestProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.telletia.android.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.telletia.android.FacebookInitProvider")
    }

    fun launch(): ActivityController<LaunchActivity> {
        runManifestProviders()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    /** Starts the activity that [from] started last, as Android would, and returns it set up. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(type, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    /** A signed-up user (as the log-in screens leave one) opens the app: the launch routes to MainActivity. */
    fun signedIn(backend: TestBackend): ActivityController<MainActivity> {
        val context = RuntimeEnvironment.getApplication()
        backend.signUp(context)
        PreferenceUtils.setLoggedIn(context)
        return follow(launch().get())
    }
}
