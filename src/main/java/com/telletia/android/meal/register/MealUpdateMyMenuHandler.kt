/*
 * Shows a dialog as soon as it is constructed, worded by whether the meal already has a my menu
 * id: a null or empty id means a new my menu. The positive button logs a tap event and then calls
 * postMyMenu or updateMyMenu. The neutral button calls goMyMenuList, and cancel only closes the
 * dialog. No dialog appears while the activity is finishing.
 */
package com.telletia.android.meal.register

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.telletia.android.R
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase
import com.telletia.android.presentation.feature.util.FirebaseEvent

/**
 * Handles the detail screen's "save as my menu" once the view model has allowed it
 * ([isFulfilledMyMenu]): asks whether to save the meal as a new my menu (or update the my menu it
 * came from), or to edit it first in the my-menu list. Nothing happens while it is not allowed.
 */
class MealUpdateMyMenuHandler(
    activity: Activity,
    mealDetail: MealDetail,
    myMenuId: String?,
    isFulfilledMyMenu: Boolean,
    goMyMenuList: () -> Unit,
    postMyMenu: () -> Unit,
    updateMyMenu: () -> Unit,
    isEnabledPremiumUseCase: GetPremiumStatusUseCase,
    firebaseEvent: FirebaseEvent,
) {
    init {
        if (isFulfilledMyMenu && !activity.isFinishing) {
            val isNew = myMenuId.isNullOrEmpty()
            AlertDialog.Builder(activity)
                .setTitle(mealDetail.menuName)
                .setMessage(if (isNew) R.string.meal_my_menu_save_new else R.string.meal_my_menu_save_update)
                .setPositiveButton(if (isNew) R.string.create_my_menu else R.string.edit_my_menu) { _, _ ->
                    firebaseEvent.sendEventButtonTap(if (isNew) "create_mymenu" else "edit_mymenu", "meal_register_detail_dialog")
                    if (isNew) postMyMenu() else updateMyMenu()
                }
                .setNeutralButton(R.string.meal_my_menu_open_list) { _, _ -> goMyMenuList() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}
