/*
 * Hosts the my-menu navigation graph and ties the action bar's up button to it. The nav controller
 * is bound in onResume, so up handling depends on the activity having resumed. Up from either
 * editing screen first asks to discard changes, then goes back through the injected router. Other
 * screens pop normally, and the activity closes when nothing is left.
 */
package com.telletia.android.presentation.feature.mymenu

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.SimpleSingleInputDialog
import com.telletia.android.presentation.feature.util.UiHelper
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class MyMenuActivity : DaggerAppCompatActivity(R.layout.feature_my_menu_activity) {
    @Inject
    lateinit var router: ManageMyMenuRouter
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Bound again on every resume; the lateinit field must be set before onSupportNavigateUp
        // reads it, or that call throws.
        navController = findNavController(R.id.my_menu_container)
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean = when {
        // Editing screens ask before discarding unsaved changes
        navController.currentDestination?.id == R.id.manualCreateMyMenuFragment ||
                navController.currentDestination?.id == R.id.arrangeCreateMyMenuFragment -> {
            // Returns true at once; navigation happens only if the user confirms the alert.
            UiHelper(this@MyMenuActivity).alertDiscardChanges { _, _ ->
                router.navigationUp(navController)
            }
            true
        }

        // If nothing can be popped and the superclass also declines, the activity finishes and
        // still reports the up event as handled.
        navController.navigateUp() -> true

        else -> super.onSupportNavigateUp() || true.also { finish() }
    }

    companion object {
        /**
         * Caps input at 8 characters and replaces an empty entry with a fixed default category.
         * Both confirm and dismiss hide the dialog through the callback, and confirm hides it
         * before passing the category on.
         */
        @Composable
        fun ShowCategoryFreeInputDialog(
            setIsShowCategoryFreeInputDialog: (Boolean) -> Unit,
            onUpdatedCategory: (String) -> Unit
        ) {
            SimpleSingleInputDialog(
                title = LocalContext.current.getString(R.string.feature_title_category),
                message = LocalContext.current.getString(R.string.feature_message_category),
                hint = LocalContext.current.getString(R.string.feature_hint_category),
                maxLimit = 8,
                onConfirm = {
                    val category = if (it.isEmpty()) "未分類" else it
                    setIsShowCategoryFreeInputDialog(false)
                    onUpdatedCategory(category)
                },
                onDismiss = {
                    setIsShowCategoryFreeInputDialog(false)
                }
            )
        }
    }
}
