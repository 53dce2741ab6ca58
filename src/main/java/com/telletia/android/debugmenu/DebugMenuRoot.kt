/*
 * Builds the debug menu's navigation. DebugMenuRoot creates a NavHost on the scaffold state's
 * controller and registers the "debugMenuTop" route through debugMenuTopNavGraph. That call hands
 * on the view model and the repository and router, both of which may be null.
 * rememberDebugMenuScaffoldStateScaffoldState wraps a nav controller in a DebugMenuScaffoldState
 * that survives recomposition.
 */
package com.telletia.android.debugmenu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.telletia.android.debugmenu.navigation.debugMenuTopNavGraph
import com.telletia.android.debugmenu.viewmodel.DebugMenuViewModel
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.router.DebugMenuRouter

@Composable
fun DebugMenuRoot(
    modifier: Modifier = Modifier,
    model: DebugMenuViewModel = viewModel(),
    repository: RemoteConfigRepository? = null,
    router: DebugMenuRouter? = null,
    state: DebugMenuScaffoldState = rememberDebugMenuScaffoldStateScaffoldState(),
) {
    // startDestination must equal a route registered inside this builder, here by
    // debugMenuTopNavGraph, or the graph has no valid start.
    NavHost(
        navController = state.navController,
        startDestination = "debugMenuTop",
        modifier = Modifier.fillMaxSize(),
    ) {
        debugMenuTopNavGraph(model, repository, router)
    }
}

@Composable
fun rememberDebugMenuScaffoldStateScaffoldState(
    controller: NavHostController = rememberNavController(),
): DebugMenuScaffoldState =
    remember(controller) {
        // Keyed on controller, so the same state object is reused until a different controller is
        // passed in.
        DebugMenuScaffoldState(
            navController = controller,
        )
    }
