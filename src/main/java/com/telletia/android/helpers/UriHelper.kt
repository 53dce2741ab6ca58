/*
 * Builds a market: view intent for this app's package; starting it throws if no app handles
 * market: links.
 */
package com.telletia.android.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

object UriHelper {
    /**
     * Opens the app's page in the Play Store.
     */
    @JvmStatic
    fun createIntentForGooglePlay(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
}
