/*
 * Implements MealRegisterRouter on the calling fragment's NavController. The my-menu routes use
 * raw action ids, and the menu group and meal detail routes use the generated
 * MealRegisterMainFragmentDirections. The menu group detail screen is reached through one action,
 * and its MenuGroupDetailType argument (Create, Edit or Record) tells it which mode to open in.
 */
package com.telletia.android.router

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telletia.android.R
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.meal.register.MealRegisterMainFragmentDirections
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType
import com.telletia.android.presentation.feature.menugroup.addmenu.AddMenuToMenuGroupType
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailType

class MealRegisterRouterImpl: MealRegisterRouter {
    /**
     * The JSON string is passed through unchanged under the same bundle key ManageMyMenuRouterImpl
     * uses. isManual chooses between the manual and the arrange detail action.
     */
    override fun goToEditMyMenu(fragment: Fragment, isManual: Boolean, myMenuObjectJson: String) {
        val bundle = bundleOf(
            fragment.getString(R.string.feature_my_menu_json_string_bundle_pass_key) to myMenuObjectJson
        )
        return if(isManual) {
            fragment.findNavController().navigate(R.id.action_to_ManualMyMenuDetail, bundle)
        } else {
            fragment.findNavController().navigate(
                R.id.action_mealMenuDetail_to_ArrangeMyMenuDetail, bundle
            )
        }
    }

    override fun goToIngredientSearch(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.action_arrangeCreateMyMenuFragment_to_ingredientSearchFragment)
    }

    /**
     * Unlike the other routes here, this one uses a fixed action id with no arguments.
     */
    override fun goToManageMyMenu(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.action_MealRegisterMainFragment_to_myMenuActivity)
    }

    override fun goToMealMenuDetailFragment(
        fromFragment: Fragment,
        mealDetail: String?,
        selectedDateYYYYMMDD: String?,
        selectedMealTimingNumber: String?,
        mealMenuDetailFragmentType: MealMenuDetailFragmentType
    ) {
        // The caller's runtime class simple name is sent as an argument. For example, the detail
        // screen sees "MealRegisterMainFragment" when called from that class, and a subclass sends
        // its own name.
        val directions =
            MealRegisterMainFragmentDirections.actionToMealMenuDetailFragment(
                mealDetail,
                selectedDateYYYYMMDD,
                selectedMealTimingNumber,
                fromFragment.javaClass.simpleName,
                mealMenuDetailFragmentType
            )
        fromFragment.findNavController().navigate(directions)
    }

    override fun goToMealMenuIngredientCompositionFragment(fromFragment: Fragment) {
        fromFragment.findNavController().navigate(R.id.action_to_ingredient_detail)
    }

    override fun goToMenuGroupList(fromFragment: Fragment) {
        val directions = MealRegisterMainFragmentDirections.actionToMenuGroupList()

        fromFragment.findNavController().navigate(directions)
    }

    override fun goToMenuGroupDetailEdit(
        fromFragment: Fragment,
        menuGroupId: Long,
        menuGroupName: String,
    ) {
        val action =
            MealRegisterMainFragmentDirections.actionToMenuGroupDetail(
                MenuGroupDetailType.Edit(
                    menuGroupId,
                    menuGroupName = menuGroupName
                )
            )
        fromFragment.findNavController().navigate(action)
    }

    override fun goToMenuGroupDetailRecord(
        fromFragment: Fragment,
        menuGroupId: Long,
        selectedDateYYYYMMDD: String?,
        selectedMealTiming: MealTiming?,
        menuGroupName: String
    ) {
        // The throw happens before any action is built, so Record is only ever built with both a
        // date and a meal timing present.
        if (selectedDateYYYYMMDD == null || selectedMealTiming == null) {
            throw IllegalArgumentException("selectedDateYYYYMMDD or selectedMealTimingNumber is null")
        }

        val action =
            MealRegisterMainFragmentDirections.actionToMenuGroupDetail(
                MenuGroupDetailType.Record(
                    menuGroupId,
                    menuGroupName,
                    selectedDateYYYYMMDD,
                    selectedMealTiming
                )
            )
        fromFragment.findNavController().navigate(action)
    }

    override fun goToMenuGroupDetailCreate(fromFragment: Fragment) {
        // Create is built with no arguments, unlike Edit and Record, which carry the group id and
        // name.
        val action =
            MealRegisterMainFragmentDirections.actionToMenuGroupDetail(
                MenuGroupDetailType.Create()
            )
        fromFragment.findNavController().navigate(action)
    }

    override fun goToMenuGroupMenuAddScreen(
        fromFragment: Fragment,
        menuGroupType: MenuGroupDetailType,
    ) {
        // Maps the detail mode to the add-menu mode: Create becomes New and Edit stays Edit.
        // Record returns from the whole method, so no add-menu screen opens while recording.
        // Because this when is an expression, any new MenuGroupDetailType subtype must be handled
        // here before the code compiles.
        val menuGroupMenuBuilderScIntent = when (menuGroupType) {
            is MenuGroupDetailType.Create -> {
                AddMenuToMenuGroupType.New
            }
            is MenuGroupDetailType.Edit -> {
                AddMenuToMenuGroupType.Edit
            }
            is MenuGroupDetailType.Record -> return
        }

        val action =
            MealRegisterMainFragmentDirections.actionToMenuGroupMenuAdd(
                menuGroupMenuBuilderScIntent
            )

        fromFragment.findNavController().navigate(action)
    }
}
