/*
 * Implements debug routing. It switches the host activity's chrome to the detail toolbar, hides
 * the bottom navigation and navigates to the debug menu. Notification requests are forwarded to
 * the messaging service with the injected repositories and analytics.
 */
package com.telletia.android.router

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telletia.android.R
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.google.android.material.bottomnavigation.BottomNavigationView

class DebugMenuRouterImpl(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val debugMenuValuesRepository: DebugMenuValuesRepository,
    private val firebaseEvent: FirebaseEvent,
) : DebugMenuRouter {

    override fun goToDebugMenuTop(fragment: Fragment) {
        val activity = fragment.requireActivity()
        // Both toolbars must exist in the host layout; a missing view throws when it is assigned
        // to the non-null Toolbar type.
        val mainToolbar: Toolbar = activity.findViewById(R.id.main_toolbar)
        mainToolbar.visibility = View.GONE

        val detailToolbar: Toolbar = activity.findViewById(R.id.nutrient_detail_toolbar)
        detailToolbar.visibility = View.VISIBLE

        (activity as AppCompatActivity).let {
            activity.setSupportActionBar(detailToolbar)
            activity.supportActionBar?.apply {
                setTitle(R.string.feature_menu_key_go_to_debug_menu)
                setDisplayHomeAsUpEnabled(true)
            }

            val navView = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            navView.visibility = View.GONE

            // Navigation runs after the toolbar and bottom bar changes, using the goToDebugMenu
            // action from the current destination.
            fragment
                .findNavController()
                .navigate(R.id.goToDebugMenu)
        }
    }

    override fun fireNotification(context: Context, map: Map<String, String>) {
        MyFirebaseMessagingService.showNotification(
            context,
            map,
            null,
            remoteConfigRepository,
            debugMenuValuesRepository,
            firebaseEvent
        )
    }
}
