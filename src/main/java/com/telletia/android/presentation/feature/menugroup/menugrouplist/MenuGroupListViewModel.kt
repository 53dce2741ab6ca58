/*
 * Drives a screen that lists the user's menu groups and keeps all of its state in one StateFlow of
 * UiState. Fetching, deleting and create checks run in viewModelScope and write fresh UiState
 * values. Each one-shot event (delete prompt, navigation, limit notice, error, toast) stays set
 * until its matching consume method clears it. Premium status is read once at construction and is
 * force-refreshed only from onClickAddMenuGroup, before goToCreateMenuGroupIfEnable chooses
 * between navigating and showing a limit notice.
 */
package com.telletia.android.presentation.feature.menugroup.menugrouplist

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.usecase.DeleteMenuGroupUseCase
import com.telletia.android.domain.usecase.FetchMyMenuListWithRegisteredUseCase
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase
import com.telletia.android.infra.api.response.MenuGroupResponse
import com.telletia.android.presentation.feature.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MenuGroupListViewModel(
    private val fetchMyMenuListWithRegisteredUseCase: FetchMyMenuListWithRegisteredUseCase,
    private val getPremiumStatusUseCase: GetPremiumStatusUseCase,
    private val deleteMenuGroupUseCase: DeleteMenuGroupUseCase
) : ViewModel() {

    /**
     * A null field means no pending event. showAskDelete holds the id of the group awaiting delete
     * confirmation, and error pairs the thrown exception with a short code string.
     */
    data class UiState(
        val menuGroups: List<MenuGroupResponse>? = null,
        val isLoadingData: Boolean = false,
        val showAskDelete: Long? = null,
        val goToCreateMenuGroupEvent: Boolean? = null,
        val showCannotCreateNewMenuGroupEvent: CauseOfCannotCreateNewMenuGroup? = null,
        val error: Pair<Throwable, String>? = null,
        @StringRes val toastMessage: Int? = null
    )

    /**
     * Carries what the UI needs to explain a blocked create: a ready Alert for premium users, or
     * both limits for non-premium users.
     */
    sealed class CauseOfCannotCreateNewMenuGroup {
        class MaxNumWhenPremium(val alert: Alert) : CauseOfCannotCreateNewMenuGroup()
        class MaxNumWhenDefault(val defaultMaxNum: Int, val premiumMaxNum: Int) :
            CauseOfCannotCreateNewMenuGroup()
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Read synchronously when the view model is built and may be null. Only a successful
     * forceFetchPremiumStatus replaces it.
     */
    internal var premiumPlanStatus: GetPremiumStatusUseCase.PremiumStatus? =
        getPremiumStatusUseCase.getPremiumStatus("premium_plan")

    /**
     * Any exception returns before the assignment, so the earlier status, possibly null, stays in
     * place and callers carry on with it.
     */
    private suspend fun forceFetchPremiumStatus() {
        premiumPlanStatus = try {
            getPremiumStatusUseCase.forceGetNewest("premium_plan")
        } catch (e: Exception) {
            return
        }
    }

    fun consumeAskDelete() {
        _uiState.value = _uiState.value.copy(showAskDelete = null)
    }

    fun consumeError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun consumeGoToCreateMenuGroupEvent() {
        _uiState.value = _uiState.value.copy(goToCreateMenuGroupEvent = null)
    }

    fun consumeMessage() {
        _uiState.value = _uiState.value.copy(toastMessage = null)
    }

    fun consumeShowCannotCreateNewMenuGroupEvent() {
        _uiState.value = _uiState.value.copy(showCannotCreateNewMenuGroupEvent = null)
    }

    /**
     * The refetch at the end runs whether deletion succeeded or failed. fetchGetAllMenuGroup
     * carries over an unconsumed error and toast, so the success toast or the E2002 error survives
     * the reload.
     */
    fun deleteMenuGroup(menuGroupId: Long) {
        viewModelScope.launch {
            try {
                deleteMenuGroupUseCase(menuGroupId)
                _uiState.value = _uiState.value.copy(
                    toastMessage = R.string.feature_menu_group_delete_success_announcement
                )
            } catch (e: Exception) {
                _uiState.value =
                    uiState.value.copy(
                        error = Pair(
                            e,
                            "E2002"
                        )
                    )
            }
            fetchGetAllMenuGroup()
        }
    }

    fun fetchGetAllMenuGroup() {
        viewModelScope.launch {
            try {
                // This replaces the whole state except an unconsumed error and toast, so other
                // events are dropped, and menuGroups stays null until the fetch finishes.
                _uiState.value = UiState(
                    isLoadingData = true,
                    error = _uiState.value.error,
                    toastMessage = _uiState.value.toastMessage
                )
                val menuGroups = fetchMyMenuListWithRegisteredUseCase(
                    null,
                    MealTiming.All.numberString,
                    emptyList(),
                    emptyList()
                )
                // A fresh UiState also resets isLoadingData, keeping an unconsumed error and toast.
                _uiState.value = UiState(
                    menuGroups = menuGroups.menuGroupList,
                    error = _uiState.value.error,
                    toastMessage = _uiState.value.toastMessage
                )
            } catch (e: Exception) {
                // A failure replaces the whole state. This drops the list, any pending toast and
                // any earlier error, and clears isLoadingData. The new error is tagged E2001.
                _uiState.value =
                    UiState(error = Pair(e, "E2001"))
            }
        }
    }

    /**
     * Limits are inclusive. With menuGroupNumWhenNotPremium = 3, a non-premium user at count 3
     * gets MaxNumWhenDefault, and at count 2 navigates. A null status matches neither branch, so
     * it always navigates.
     */
    fun goToCreateMenuGroupIfEnable(
        menuGroupCount: Int,
        premiumStatus: GetPremiumStatusUseCase.PremiumStatus?
    ) {
        when {
            premiumStatus != null
                && premiumStatus.isPremiumUser
                && menuGroupCount >= premiumStatus.menuGroupNumWhenPremium ->
                _uiState.value =
                    _uiState.value.copy(
                        showCannotCreateNewMenuGroupEvent = CauseOfCannotCreateNewMenuGroup.MaxNumWhenPremium(
                            Alert(
                                Alert.Type.Toast,
                                R.string.feature_maximum_menu_group_count_over,
                                premiumStatus.menuGroupNumWhenPremium.toString()
                            )
                        )
                    )

            premiumStatus != null
                && !premiumStatus.isPremiumUser
                && menuGroupCount >= premiumStatus.menuGroupNumWhenNotPremium ->
                _uiState.value =
                    _uiState.value.copy(
                        showCannotCreateNewMenuGroupEvent = CauseOfCannotCreateNewMenuGroup.MaxNumWhenDefault(
                            defaultMaxNum = premiumStatus.menuGroupNumWhenNotPremium,
                            premiumMaxNum = premiumStatus.menuGroupNumWhenPremium
                        )
                    )

            else ->
                _uiState.value = _uiState.value.copy(goToCreateMenuGroupEvent = true)
        }
    }

    /**
     * The snapshot only decides whether to refresh. For example, a status of null triggers a
     * fetch, and if that fetch fails the status stays null, so the user is sent to creation
     * anyway.
     */
    fun onClickAddMenuGroup(nowMenuGroupCount: Int) {
        val nowPremiumStatus = premiumPlanStatus

        viewModelScope.launch {
            // Refresh the status when it is unknown or a non-premium user has reached the limit
            if (nowPremiumStatus == null ||
                !nowPremiumStatus.isPremiumUser &&
                nowPremiumStatus.menuGroupNumWhenNotPremium <= nowMenuGroupCount
            ) {
                forceFetchPremiumStatus()
            }
            // This reads the field rather than the snapshot, so a status that was just refreshed
            // decides the outcome. A user who has become premium since the last read then gets the
            // premium limit instead of the default one.
            goToCreateMenuGroupIfEnable(nowMenuGroupCount, premiumPlanStatus)
        }
    }

    /**
     * Only records which group to ask about; nothing is deleted until deleteMenuGroup runs.
     * consumeAskDelete clears the id.
     */
    fun onLongTap(menuGroupId: Long) {
        _uiState.value = _uiState.value.copy(showAskDelete = menuGroupId)
    }

    /**
     * Sets a pending toast that consumeMessage clears. A later fetch keeps it, but a fetch failure
     * drops it.
     */
    fun showMessage(@StringRes message: Int) {
        _uiState.value = _uiState.value.copy(toastMessage = message)
    }
}
