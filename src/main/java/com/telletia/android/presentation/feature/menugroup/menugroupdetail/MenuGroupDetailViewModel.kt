/*
 * Backs a screen that shows, edits, creates, deletes or records a meal from a menu group. All
 * display data lives in one UiState held in a StateFlow, and every change replaces it with a copy.
 * One-shot signals such as closing the screen go out through separate LiveData fields. init must
 * run first: it resets state and, for Record and Edit, loads the group's menus through
 * fetchMealDetail. The add, update and delete methods then change that in-memory list, which the
 * screen passes back to create, update or record.
 */
package com.telletia.android.presentation.feature.menugroup.menugroupdetail

import android.content.Context

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telletia.android.api.MenuGroupMenuType
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.DateAndMealTiming
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.MenuGroupMealInfoRegisterInfo
import com.telletia.android.domain.usecase.CreateMenuGroupUseCase
import com.telletia.android.domain.usecase.DeleteMenuGroupUseCase
import com.telletia.android.domain.usecase.GetMenuGroupDetailUseCase
import com.telletia.android.domain.usecase.RegisterWithMenuGroupUseCase
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.domain.usecase.UpdateMenuGroupUseCase
import com.telletia.android.infra.api.response.MenuGroupDetailResponse
import com.telletia.android.infra.api.response.toMenuGroupDetailResponse
import com.telletia.android.pref.NotResetPreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.fromYYYYMMDDtoDate
import com.telletia.android.util.food.getHourByType
import com.telletia.android.util.food.getMealTimingNameFA

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MenuGroupDetailViewModel(
    private val getMenuGroupDetailUseCase: GetMenuGroupDetailUseCase,
    private val registerWithMenuGroupUseCase: RegisterWithMenuGroupUseCase,
    private val createMenuGroupUseCase: CreateMenuGroupUseCase,
    private val updateMenuGroupUseCase: UpdateMenuGroupUseCase,
    private val deleteMenuGroupUseCase: DeleteMenuGroupUseCase,
    private val inAppReviewUseCase: ShowInAppReviewUseCase,
    private val firebaseEvent: FirebaseEvent
) : ViewModel() {

    /**
     * Snapshot of the screen. menuGroupDetails is null until a load or an add. error pairs the
     * exception with a code naming the failed operation. The toast, alert, error and showAskDelete
     * fields are one-shot and are cleared by the matching consume method.
     */
    data class UiState(
        val menuGroupName: String = "",
        val isLoadingData: Boolean = false,
        val menuGroupDetails: List<MenuGroupDetailResponse>? = null,
        val dateAndMealTiming: DateAndMealTiming? = null,
        val showAskDelete: MenuGroupDetailResponse? = null,
        val recordHour: Int? = null,
        val alreadyEdited: Boolean = false,
        val error: Pair<Throwable, String>? = null,
        @StringRes val registeredToastMessage: Int? = null,
        @StringRes val menuAddToastMessage: Int? = null,
        val alert: Alert? = null,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _onRegisterDinner = MutableLiveData<Boolean>()
    val onRegisterDinner: LiveData<Boolean> = _onRegisterDinner

    private val _onRegisteredStateUpdated = MutableLiveData<Unit>()
    val onRegisteredStateUpdated: LiveData<Unit> = _onRegisteredStateUpdated


    private val _closeThisScreen = MutableLiveData<Boolean>()
    val closeThisScreen: LiveData<Boolean> = _closeThisScreen

    private val _onDeleteSuccess = MutableLiveData<Boolean>()
    val onDeleteSuccess: LiveData<Boolean> = _onDeleteSuccess

    private val _onMenuGroupDetailUpdated = MutableLiveData<Unit>()
    val onMenuGroupDetailUpdated: LiveData<Unit> = _onMenuGroupDetailUpdated


    /**
     * Clears the dinner signal after the screen handles it, so it is not handled twice.
     */
    fun onConsumeRegisterDinner() {
        _onRegisterDinner.value = false
    }


    /**
     * Returns to a fresh UiState and sets the Boolean signals to false, so state from an earlier
     * use of this ViewModel does not leak into a new init. The Unit signals are not touched.
     */
    private fun reset() {
        _uiState.value = UiState()

        _onRegisterDinner.value = false
        _closeThisScreen.value = false
        _onDeleteSuccess.value = false

    }

    /**
     * The isLoadingData guard is checked before the coroutine starts and the flag is set inside
     * it. On success it replaces menuGroupDetails with the loaded list. On failure it stores the
     * exception with code E1801 and keeps the current list.
     */
    private fun fetchMealDetail(menuGroupId: Long) {

        if (uiState.value.isLoadingData) return
        viewModelScope.launch {
            _uiState.value =
                uiState.value.copy(isLoadingData = true)
            try {
                val response = getMenuGroupDetailUseCase(menuGroupId)
                _uiState.value =
                    uiState.value.copy(isLoadingData = false, menuGroupDetails = response.menuList)
            } catch (e: Exception) {
                _uiState.value =
                    uiState.value.copy(isLoadingData = false, error = Pair(e, "E1801"))
            }
        }
    }

    /**
     * Calls reset first, so any earlier list, name or error is dropped before the new mode is set
     * up.
     */
    fun init(menuGroupDetailType: MenuGroupDetailType) {
        reset()
        when (menuGroupDetailType) {
            is MenuGroupDetailType.Record -> {

                // The !! calls mean Record mode requires a date, name and id; a null one throws
                // NullPointerException here.
                val date =
                    menuGroupDetailType.selectedDateYyyyMmDd!!.fromYYYYMMDDtoDate()
                val dateAndMealTiming =
                    DateAndMealTiming(date, menuGroupDetailType.selectedMealTiming.toString())
                // recordHour becomes null when the hour returned for this meal timing is not a
                // number, because toIntOrNull does not throw.
                val mealHour = getHourByType(menuGroupDetailType.selectedMealTiming.toString())

                _uiState.value = uiState.value.copy(
                    menuGroupName = menuGroupDetailType.menuGroupName!!,
                    dateAndMealTiming = dateAndMealTiming,
                    recordHour = mealHour.toIntOrNull()
                )

                fetchMealDetail(menuGroupDetailType.menuGroupId!!)
            }
            is MenuGroupDetailType.Create -> {
                // A new menu group starts from the empty state.
            }
            is MenuGroupDetailType.Edit -> {
                _uiState.value =
                    uiState.value.copy(menuGroupName = menuGroupDetailType.menuGroupName!!)
                fetchMealDetail(menuGroupDetailType.menuGroupId!!)
            }
        }
    }

    /**
     * Sends the records to the use case and then publishes the results in order. Any exception
     * from the use case or the later steps keeps the screen open and stores code E1802.
     */
    fun recordByMenuGroup(
        menuGroupName: String,
        menuGroupId: Long,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>,
        hour: Int,
        mealDateYyyyMmDd: String,
        type: String,
    ) {
        viewModelScope.launch {
            try {
                registerWithMenuGroupUseCase(menuGroupId, menusInfo, hour, mealDateYyyyMmDd, type)

                // Runs as a child coroutine so the review bookkeeping does not hold up the toast,
                // analytics event and screen close that follow.
                launch {
                    inAppReviewUseCase.recordeRegisterMealDaysRecord()
                }

                // The dinner signal fires only when type equals Dinner's numberString; other meal
                // timings skip it.
                if (type == MealTiming.Dinner.numberString) _onRegisterDinner.postValue(true)

                _uiState.value =
                    uiState.value.copy(registeredToastMessage = R.string.feature_recorded)
                _onRegisteredStateUpdated.postValue(Unit)

                firebaseEvent.sendCustomEvent(
                    "original_register_meal",
                    FirebaseEvent.Builder()
                        .put("item_name", menuGroupName)
                        .put("content", getMealTimingNameFA(type))
                        .put("item_category", "meal")
                        .put("method", "menugroup")
                        .build()
                )


                // Set last, so the toast and events are already published before the screen is
                // asked to close.
                _closeThisScreen.value = true
            } catch (e: Exception) {
                _uiState.value =
                    uiState.value.copy(error = Pair(e, "E1802"))
            }
        }


    }


    /**
     * Without menus nothing is sent: an alert is placed in UiState and the method returns. An
     * empty or null name is replaced by the generated default name.
     */
    fun createMenuGroup(
        context: Context,
        menuGroupName: String?,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>?
    ) {
        if (menusInfo.isNullOrEmpty()) {

            _uiState.value = uiState.value.copy(
                alert = Alert(
                    Alert.Type.AlertDialog,
                    R.string.feature_menu_group_detail_alert_no_menu
                )
            )
            return
        }

        viewModelScope.launch {
            try {
                createMenuGroupUseCase(
                    if (menuGroupName.isNullOrEmpty()) makeDefaultMenuGroupName(context) else menuGroupName,
                    menusInfo,
                )
                _uiState.value =
                    uiState.value.copy(registeredToastMessage = R.string.feature_menu_group_create_announcement)
                _onMenuGroupDetailUpdated.value = Unit

                // The stored suffix advances only after a successful create that used the default
                // name, so a failed call or a user-typed name leaves the counter as it was.
                if (menuGroupName.isNullOrEmpty()) onSuccessUseDefaultMenuGroupSuffixNumber(context)

                _closeThisScreen.value = true
            } catch (e: Exception) {
                _uiState.value =
                    uiState.value.copy(error = Pair(e, "E1803"))
            }

        }
    }

    /**
     * Follows the same rules as createMenuGroup: menus are required, a blank name becomes the
     * default name, and the suffix advances only on success. Failures store code E1804.
     */
    fun updateMenuGroup(
        context: Context,
        menuGroupId: Long,
        menuGroupName: String?,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>?
    ) {
        if (menusInfo.isNullOrEmpty()) {

            _uiState.value = uiState.value.copy(
                alert = Alert(
                    Alert.Type.AlertDialog,
                    R.string.feature_menu_group_detail_alert_no_menu
                )
            )
            return
        }

        viewModelScope.launch {
            try {
                updateMenuGroupUseCase(
                    menuGroupId,
                    if (menuGroupName.isNullOrEmpty()) makeDefaultMenuGroupName(context) else menuGroupName,
                    menusInfo,
                )
                _uiState.value =
                    uiState.value.copy(registeredToastMessage = R.string.feature_menu_group_update_announcement)

                _onMenuGroupDetailUpdated.value = Unit

                if (menuGroupName.isNullOrEmpty()) onSuccessUseDefaultMenuGroupSuffixNumber(context)


                _closeThisScreen.value = true
            } catch (e: Exception) {
                _uiState.value =
                    uiState.value.copy(error = Pair(e, "E1804"))
            }
        }
    }

    /**
     * On success it signals deletion and then closes the screen. On failure it stores code E1805
     * and the screen stays open.
     */
    fun deleteMenuGroup(menuGroupId: Long) {

        viewModelScope.launch {
            try {
                deleteMenuGroupUseCase(menuGroupId)
                _onDeleteSuccess.value = true

                _closeThisScreen.value = true
            } catch (e: Exception) {
                _uiState.value = uiState.value.copy(error = Pair(e, "E1805"))
            }
        }
    }

    /**
     * alreadyEdited marks that the user changed something. The name change and each list change
     * below set it.
     */
    fun changeMenuGroupName(menuGroupName: String) {
        _uiState.value = uiState.value.copy(menuGroupName = menuGroupName, alreadyEdited = true)
    }

    fun chooseNewDateAndMealTiming(newDateAndMealTiming: DateAndMealTiming) {
        _uiState.value =
            uiState.value.copy(dateAndMealTiming = newDateAndMealTiming)
    }

    fun chooseNewHour(newHour: Int) {
        _uiState.value =
            uiState.value.copy(recordHour = newHour)
    }


    /**
     * Builds a new list instead of changing the old one, so the StateFlow sees a different value.
     * A null or empty list becomes a list with just the new menu, which is appended at the end.
     */
    fun addOneMealMenu(
        mealDetail: MealDetail,
    ) {
        val currentList =
            arrayListOf<MenuGroupDetailResponse>().apply {
                if (uiState.value.menuGroupDetails?.isNotEmpty() == true) addAll(
                    uiState.value.menuGroupDetails!!
                )
                add(mealDetail.toMenuGroupDetailResponse())
            }
        _uiState.value = uiState.value.copy(
            menuGroupDetails = currentList,
            alreadyEdited = true,
            menuAddToastMessage = R.string.feature_menu_group_detail_add_menu_to_menu_group_success
        )
    }

    /**
     * Replaces only percentage on matching items. Items saved in the DB are matched by id and
     * unsaved ones by uniqueId, so an item of the other kind never matches. When the list is null
     * it stays null.
     */
    fun updateOneMealMenu(mealDetail: MealDetail) {

        val currentList = uiState.value.menuGroupDetails?.map {
            var newOne = it
            if (mealDetail.menuGroupMenuType is MenuGroupMenuType.AlreadyRegisteredInDb) {
                if (it.type == MenuGroupDetailResponse.Companion.Type.AlreadyRegisteredInDb) {
                    if (it.id == (mealDetail.menuGroupMenuType as MenuGroupMenuType.AlreadyRegisteredInDb).id) {
                        newOne = it.copy(
                            percentage = mealDetail.percentage,
                        )
                    }
                }
            } else {
                if (it.type == MenuGroupDetailResponse.Companion.Type.NotRegisteredInDb) {
                    if (it.uniqueId == (mealDetail.menuGroupMenuType as MenuGroupMenuType.NotRegisteredInDb).uniqueId) {
                        newOne = it.copy(
                            percentage = mealDetail.percentage,
                        )
                    }
                }
            }
            newOne
        }

        _uiState.value = uiState.value.copy(
            menuGroupDetails = currentList,
            alreadyEdited = true,
        )
    }

    /**
     * Keeps every item except the ones whose kind and key (id or uniqueId) match mealDetail. Like
     * the update, it applies the same match rule and leaves a null list null.
     */
    fun deleteOneMealMenu(mealDetail: MealDetail) {

        val currentList = uiState.value.menuGroupDetails?.filter {
            if (mealDetail.menuGroupMenuType is MenuGroupMenuType.AlreadyRegisteredInDb) {
                !(
                        (it.type == MenuGroupDetailResponse.Companion.Type.AlreadyRegisteredInDb && it.id == (mealDetail.menuGroupMenuType as MenuGroupMenuType.AlreadyRegisteredInDb).id))
            } else {
                !(
                        (it.type == MenuGroupDetailResponse.Companion.Type.NotRegisteredInDb && it.uniqueId == (mealDetail.menuGroupMenuType as MenuGroupMenuType.NotRegisteredInDb).uniqueId))
            }
        }

        _uiState.value =
            uiState.value.copy(
                menuGroupDetails = currentList,
                alreadyEdited = true,
            )
    }

    /**
     * Storing the menu asks the screen to show a delete confirmation for it. consumeAskDelete
     * clears it.
     */
    fun onLongTap(menu: MenuGroupDetailResponse) {
        _uiState.value =
            uiState.value.copy(showAskDelete = menu)
    }

    fun consumeAskDelete() {
        _uiState.value =
            uiState.value.copy(showAskDelete = null)
    }

    fun consumeError() {
        _uiState.value =
            uiState.value.copy(error = null)
    }

    fun consumeMenuAddToastMessage() {
        _uiState.value =
            uiState.value.copy(menuAddToastMessage = null)
    }

    fun onConsumeAlert() {
        _uiState.value =
            uiState.value.copy(alert = null)
    }


    /**
     * Reads the last suffix used for a default name from preferences. The value is null when none
     * has been saved.
     */
    private fun getMenuGroupSuffixNumber(context: Context): Int? {
        return NotResetPreferenceUtils.getIntOrNull(context, "PREF_USED_MENU_GROUP_NAME_SUFFIX_NUMBER")
    }

    /**
     * Produces the next unused default name. A missing or 0 stored value gives suffix 1. A stored
     * 2 gives suffix 3, and the stored value becomes 3 only after the create or update succeeds.
     */
    private fun makeDefaultMenuGroupName(context: Context): String {
        return getMenuGroupSuffixNumber(context).let {
            if (it == null || it == 0) {
                "メニューグループ1"
            } else {
                "メニューグループ${it + 1}"
            }
        }
    }

    /**
     * Adds one to the stored suffix, or saves 1 when none exists, so it matches the suffix
     * makeDefaultMenuGroupName just produced.
     */
    private fun onSuccessUseDefaultMenuGroupSuffixNumber(context: Context) {
        val currentSuffixNumber = getMenuGroupSuffixNumber(context)

        NotResetPreferenceUtils.setInt(
            context,
            "PREF_USED_MENU_GROUP_NAME_SUFFIX_NUMBER",
            if (currentSuffixNumber != null) currentSuffixNumber + 1 else 1
        )
    }
}
