/*
 * Supplies the outgoing navigation actions of the meal register main screen by forwarding each
 * call to the matching static factory on MealRegisterNavigationGraphDirections, passing the
 * arguments through unchanged. Each method returns exactly what that factory returns, so
 * destination and argument handling happen there.
 */
package com.telletia.android.meal.register;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.telletia.android.MealRegisterNavigationGraphDirections;
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType;
import com.telletia.android.presentation.feature.menugroup.addmenu.AddMenuToMenuGroupType;
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailType;

public class MealRegisterMainFragmentDirections {
  @NonNull
  public static MealRegisterNavigationGraphDirections.ActionToMenuGroupMenuAdd actionToMenuGroupMenuAdd(
      @NonNull AddMenuToMenuGroupType addMenuToMenuGroupType) {
    return MealRegisterNavigationGraphDirections.actionToMenuGroupMenuAdd(addMenuToMenuGroupType);
  }

  @NonNull
  public static MealRegisterNavigationGraphDirections.ActionToEditableMealMenuDetailFragment actionToEditableMealMenuDetailFragment(
      @Nullable String menuId, @Nullable String menuName, @Nullable String menuNote,
      boolean fromRecentMenu) {
    // menuId, menuName and menuNote may be null, while fromRecentMenu is a primitive boolean that
    // each caller must supply explicitly.
    return MealRegisterNavigationGraphDirections.actionToEditableMealMenuDetailFragment(menuId, menuName, menuNote, fromRecentMenu);
  }

  @NonNull
  public static MealRegisterNavigationGraphDirections.ActionToMenuGroupDetail actionToMenuGroupDetail(
      @NonNull MenuGroupDetailType menuGroupDetailType) {
    return MealRegisterNavigationGraphDirections.actionToMenuGroupDetail(menuGroupDetailType);
  }

  @NonNull
  public static MealRegisterNavigationGraphDirections.ActionToMealMenuDetailFragment actionToMealMenuDetailFragment(
      @Nullable String menuId, @Nullable String menuName, @Nullable String menuNote,
      @NonNull String type, @NonNull MealMenuDetailFragmentType menuType) {
    // Unlike the editable variant, this action takes a required type string and a
    // MealMenuDetailFragmentType in place of the recent-menu flag.
    return MealRegisterNavigationGraphDirections.actionToMealMenuDetailFragment(menuId, menuName, menuNote, type, menuType);
  }

  @NonNull
  public static NavDirections actionToMenuGroupList() {
    // Takes no arguments, so it returns the plain NavDirections type rather than a dedicated
    // action class.
    return MealRegisterNavigationGraphDirections.actionToMenuGroupList();
  }
}
