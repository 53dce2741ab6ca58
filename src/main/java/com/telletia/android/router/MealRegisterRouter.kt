/*
 * Declares the navigation calls of the meal register screens, each starting from a Fragment:
 * my-menu editing, the menu group list, detail and add-menu screens, and the meal menu detail and
 * ingredient composition screens.
 */
package com.telletia.android.router

import androidx.fragment.app.Fragment
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailType

interface MealRegisterRouter {
    fun goToManageMyMenu(fragment: Fragment)
    fun goToIngredientSearch(fragment: Fragment)
    fun goToEditMyMenu(fragment: Fragment, isManual: Boolean, myMenuObjectJson: String)
    fun goToMenuGroupList(fromFragment: Fragment)
    fun goToMenuGroupDetailEdit(fromFragment: Fragment, menuGroupId: Long, menuGroupName: String)
    /**
     * Date and meal timing are nullable in the signature, but MealRegisterRouterImpl throws
     * IllegalArgumentException when either is null.
     */
    fun goToMenuGroupDetailRecord(
        fromFragment: Fragment,
        menuGroupId: Long,
        selectedDateYYYYMMDD: String?,
        selectedMealTiming: MealTiming?,
        menuGroupName: String,
    )
    fun goToMenuGroupDetailCreate(fromFragment: Fragment)
    /**
     * In MealRegisterRouterImpl only the Create and Edit group types lead anywhere; Record returns
     * without navigating.
     */
    fun goToMenuGroupMenuAddScreen(
        fromFragment: Fragment,
        menuGroupType: MenuGroupDetailType,
    )

    fun goToMealMenuDetailFragment(
        fromFragment: Fragment,
        mealDetail: String?,
        selectedDateYYYYMMDD: String?,
        selectedMealTimingNumber: String?,
        mealMenuDetailFragmentType: MealMenuDetailFragmentType,
    )
    fun goToMealMenuIngredientCompositionFragment(fromFragment: Fragment)
}
