/*
 * Observes a signal and, when it is true, moves from the meal detail screen into menu editing. A
 * meal that already is a saved menu is converted, serialised to JSON and sent to the edit screen
 * with its own manual flag. Otherwise a new menu is built and opened for editing, or a menu type
 * dialog is shown. After any of these paths, the view model's clearOnCreateOrUpdateMyMenu is
 * called.
 */
package com.telletia.android.meal.register

import androidx.lifecycle.Observer
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.MyMenuType
import com.telletia.android.domain.model.convertExistMyMenu
import com.telletia.android.meal.register.data.api.mapper.convertMyMenuForNewCreate
import timber.log.Timber

class MealMenuDetailObserver(
    private val isMyMenu: Boolean,
    private val fragment: MealMenuDetailFragment,
    private val mealDetail: MealDetail,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Only a value equal to true acts; false, null and other values are ignored.
        if (t == true) {
            if (isMyMenu) {
                val isManual = mealDetail.myMenuType == MyMenuType.Manual
                // If convertExistMyMenu returns null, the !! throws before any navigation happens.
                val myMenu = mealDetail.convertExistMyMenu()!!
                val adapter = ApiClient.jsonConverter.adapter(MyMenu::class.java)
                var json: String? = null
                // A serialisation failure is only logged and leaves json null, so json!! below
                // throws.
                try {
                    json = adapter.toJson(myMenu)
                } catch (e: Exception) {
                    Timber.e("JsonParseError : " + e.message)
                }
                fragment.router.goToEditMyMenu(
                    fragment,
                    isManual,
                    json!!
                )
            }else{
                // Any foodstuff type other than "1" builds a new menu and passes true where the
                // saved-menu branch passes its manual flag.
                if(mealDetail.menuFoodstuffType != "1") {
                    val myMenu = mealDetail.convertMyMenuForNewCreate(true)
                    val adapter = ApiClient.jsonConverter.adapter(MyMenu::class.java)
                    var json: String? = null
                    try {
                        json = adapter.toJson(myMenu)
                    } catch (e: Exception) {
                        Timber.e("JsonParseError : " + e.message)
                    }
                    fragment.router.goToEditMyMenu(
                        fragment,
                        true,
                        json!!
                    )
                }else {
                    // For type "1", nothing is serialised; the view model is asked to show the
                    // menu type choice.
                    fragment.viewModel.openCreateMyMenuTypeDialog()
                }
            }
            fragment.viewModel.clearOnCreateOrUpdateMyMenu()
        }
    }


}
