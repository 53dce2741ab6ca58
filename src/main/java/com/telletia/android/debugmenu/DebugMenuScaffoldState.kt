/*
 * Holds the NavHostController that DebugMenuRoot's NavHost navigates with.
 */
package com.telletia.android.debugmenu

import androidx.navigation.NavHostController

class DebugMenuScaffoldState(val navController: NavHostController)
