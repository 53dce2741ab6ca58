/*
 * Adds the debug menu's top screen to a navigation graph. The caller's view model, repository and
 * router are passed unchanged to DebugMenuTop, and the last two may be null.
 */
package com.telletia.android.debugmenu.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.telletia.android.debugmenu.ui.DebugMenuTop
import com.telletia.android.debugmenu.viewmodel.DebugMenuViewModel
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.router.DebugMenuRouter

fun NavGraphBuilder.debugMenuTopNavGraph(
    viewModel: DebugMenuViewModel,
    remoteConfigRepository: RemoteConfigRepository?,
    debugMenuRouter: DebugMenuRouter?,
) {
    // DebugMenuRoot uses this route as its start destination, so the two strings must change
    // together.
    composable(route = "debugMenuTop") {
        DebugMenuTop(
            model = viewModel,
            repository = remoteConfigRepository,
            router = debugMenuRouter,
        )
    }
}
