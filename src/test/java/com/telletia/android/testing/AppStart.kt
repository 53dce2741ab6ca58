package com.telletia.android.testing

import android.content.Intent
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.telletia.android.ui.activity.init.LaunchActivity
import org.robolectric.Robolectric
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
}
