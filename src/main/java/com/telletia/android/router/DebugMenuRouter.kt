/*
 * Routes to the debug menu and posts a notification built from a key-value map.
 */
package com.telletia.android.router

import android.content.Context
import androidx.fragment.app.Fragment

interface DebugMenuRouter {
    fun goToDebugMenuTop(fragment: Fragment)
    fun fireNotification(context: Context, map: Map<String, String>)
}
