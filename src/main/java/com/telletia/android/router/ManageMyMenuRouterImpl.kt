/*
 * Navigates among the my-menu screens with the Navigation component, putting a menu or its source
 * into the destination's argument bundle as JSON built by ApiClient.jsonConverter. The two
 * register entry points, one from a Fragment and one from an Activity, both end in
 * goToManualCreateMyMenuForRegisterImpl. That method stores the source's base64 image in
 * preferences, then navigates with the key to it. The Activity path first swaps toolbars and hides
 * the bottom navigation, so it depends on that activity's layout. The other methods only call
 * navigate or navigateUp on the fragment's NavController.
 */
package com.telletia.android.router

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.SourceForMyMenu
import com.telletia.android.domain.model.SourceForMyMenuForNavigationPass
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import timber.log.Timber

class ManageMyMenuRouterImpl: ManageMyMenuRouter {
    companion object

    /**
     * This is the shared end of both register paths. The base64 image goes into preferences rather
     * than the bundle, and the bundle carries only the preference key. The write must therefore
     * come before navigate, or the destination would not find the image.
     */
    private fun goToManualCreateMyMenuForRegisterImpl(navController: NavController,
                                                      context: Context,
                                                      sourceForMyMenuForNavigationPass: SourceForMyMenuForNavigationPass,
                                                      sourceBase64: String?,
                                                      registerDateYyyyMmDdStr: String,
                                                      mealType: Int) {
        PreferenceUtils.setString(
            context,
            "source_for_my_menu_base64_preference_key_bundle_pass_key",
            sourceBase64
        )

        navController.navigate(
            R.id.action_to_ManualMyMenuDetail,
            bundleOf(
                context.getString(R.string.feature_source_for_my_menu_for_navigation_pass_json_string_bundle_pass_key) to
                    ApiClient.jsonConverter
                        .adapter(SourceForMyMenuForNavigationPass::class.java)
                        .let {
                            // If serialization throws, the error is logged and null comes back.
                            // The it!! below then throws, so navigate is never reached with a
                            // missing JSON argument.
                            try { it.toJson(sourceForMyMenuForNavigationPass) }
                            catch (e: Exception) {
                                Timber.e("JsonParseError : " + e.message)
                                null
                            }
                        }
                        .let { it!! },
                context.getString(R.string.feature_source_for_my_menu_base64_preference_key_bundle_pass_key) to
                    "source_for_my_menu_base64_preference_key_bundle_pass_key",

                context.getString(R.string.feature_my_menu_create_and_register_bundle_pass_key) to true,
                context.getString(R.string.feature_my_menu_create_and_register_dateStr_bundle_pass_key) to registerDateYyyyMmDdStr,
                context.getString(R.string.feature_my_menu_create_and_register_mealTypeInt_bundle_pass_key) to mealType
            )
        )
    }

    override fun goToArrangeCreateMyMenu(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.feature_action_manageMyMenuFragment_to_arrangeCreateMymenuFragment)
    }

    override fun goToIngredientSearch(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.action_arrangeCreateMyMenuFragment_to_ingredientSearchFragment)
    }

    override fun goToManualCreateMyMenu(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.feature_action_manageMyMenuFragment_to_manualCreateMyMenuFragment)
    }

    override fun goToManualCreateMyMenuForRegister(
        fragment: Fragment,
        sourceForMyMenu: SourceForMyMenu,
        registerDateYyyyMmDdStr: String,
        mealType: Int
    ) {
        // A detached fragment has no context, so the call returns without storing anything or
        // navigating.
        val context = fragment.context ?: return
        goToManualCreateMyMenuForRegisterImpl(
            fragment.findNavController(),
            context,
            sourceForMyMenu.toSourceForMyMenuForNavigationPass(),
            sourceForMyMenu.base64Image,
            registerDateYyyyMmDdStr,
            mealType
        )
    }

    /**
     * Reuses the two create actions: a manual menu opens the manual create screen and any other
     * menu opens the arrange screen, with the menu serialized into the bundle. A JSON failure ends
     * in the same logged throw as the register path.
     */
    override fun goToMyMenuDetail(fragment: Fragment, myMenuTypeIsManual: Boolean, myMenu: MyMenu) {
        fragment.findNavController().navigate(
            if (myMenuTypeIsManual) { R.id.feature_action_manageMyMenuFragment_to_manualCreateMyMenuFragment }
            else { R.id.feature_action_manageMyMenuFragment_to_arrangeCreateMymenuFragment },
            bundleOf(fragment.getString(R.string.feature_my_menu_json_string_bundle_pass_key) to ApiClient.jsonConverter
                .adapter(MyMenu::class.java)
                .let {
                    try { it.toJson(myMenu) }
                    catch (e: Exception) {
                        Timber.e("JsonParseError : " + e.message)
                        null
                    }
                }
                .let { it!! }
            )
        )
    }

    /**
     * Delegates to the NavController overload. navigateUp returns false when there is nothing to
     * go up to, and the caller gets that value.
     */
    override fun navigationUp(fragment: Fragment): Boolean = navigationUp(fragment.findNavController())
    override fun navigationUp(navController: NavController): Boolean = navController.navigateUp()

    /**
     * Used when there is no fragment to navigate from. The casts throw if the activity is not an
     * AppCompatActivity or its layout lacks these toolbar and bottom navigation views.
     */
    override fun goToManualCreateMyMenuForRegister(
        activity: Activity,
        sourceForMyMenu: SourceForMyMenu,
        registerDateYyyyMmDdStr: String,
        mealType: Int
    ) {
        // ツールバーを用意しなおす
        (activity.findViewById<View>(R.id.main_toolbar) as Toolbar).visibility = View.GONE
        (activity.findViewById<View>(R.id.nutrient_detail_toolbar) as Toolbar)
            .apply {
                // The detail toolbar becomes the support action bar, so the title and up arrow set
                // below land on it and not on the hidden main toolbar.
                visibility = View.VISIBLE
                (activity as AppCompatActivity).setSupportActionBar(this)
                activity.supportActionBar?.apply {
                    setTitle(R.string.feature_my_menu)
                    setDisplayHomeAsUpEnabled(true)
                }
            }

        // hide bottom navigation view
        (activity.findViewById<View>(R.id.bottom_navigation_view) as BottomNavigationView).visibility = View.GONE

        // navigate to mymenu fragment
        goToManualCreateMyMenuForRegisterImpl(
            activity.findNavController(R.id.mainNavContainer),
            activity,
            sourceForMyMenu.toSourceForMyMenuForNavigationPass(),
            sourceForMyMenu.base64Image,
            registerDateYyyyMmDdStr,
            mealType
        )
    }

}
