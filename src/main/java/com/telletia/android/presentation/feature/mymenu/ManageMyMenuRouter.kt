/*
 * Declares the navigation contract for my-menu screens: menu detail, arranged and manual creation,
 * ingredient search, and going back.
 */
package com.telletia.android.presentation.feature.mymenu

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.SourceForMyMenu

interface ManageMyMenuRouter {
    fun goToMyMenuDetail(
        fragment: Fragment,
        myMenuTypeIsManual: Boolean,
        myMenu: MyMenu,
    )

    fun goToArrangeCreateMyMenu(fragment: Fragment)

    fun goToManualCreateMyMenu(fragment: Fragment)

    /**
     * Manual creation for meal registration can start from a fragment or, in the next overload, an
     * activity, with the same source, date string and meal type.
     */
    fun goToManualCreateMyMenuForRegister(
        fragment: Fragment,
        sourceForMyMenu: SourceForMyMenu,
        registerDateYyyyMmDdStr: String,
        mealType: Int,
    )

    fun goToManualCreateMyMenuForRegister(
        activity: Activity,
        sourceForMyMenu: SourceForMyMenu,
        registerDateYyyyMmDdStr: String,
        mealType: Int,
    )

    fun goToIngredientSearch(fragment: Fragment)

    /**
     * Back navigation works from a fragment or a NavController directly.
     */
    fun navigationUp(fragment: Fragment): Boolean
    fun navigationUp(navController: NavController): Boolean
}
