/*
 * Holds the My Menu list screen state as one immutable UiState in a StateFlow, and every change
 * replaces it through copy(). Tap handlers set one-shot flags or navigation values, which the UI
 * reads and then clears through the matching consume methods. The list is loaded in viewModelScope
 * on resume, on pull-to-refresh and after a delete, and any failure is stored as a throwable
 * paired with a code string. Premium status is read at construction and re-read from the forced
 * source before arrange checks and on refresh. That status decides whether adding leads to the
 * editor, an error or a premium suggestion.
 */
package com.telletia.android.presentation.feature.mymenu

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.domain.model.TelletiaInternalAppNgThrowable
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.generateEmptyMyMenu
import com.telletia.android.domain.usecase.DeleteMyMenuUseCase
import com.telletia.android.domain.usecase.FetchMyMenuUseCase
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase
import com.telletia.android.infra.repository.MyMenuRepository
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.FirebaseEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ManageMyMenuViewModel(
    private val context: Context,
    private val fetchMyMenuUseCase: FetchMyMenuUseCase,
    private val getPremiumUseCase: GetPremiumStatusUseCase,
    private val myMenuRepository: MyMenuRepository,
    private val deleteMyMenuUseCase: DeleteMyMenuUseCase,
    private val firebaseEvent: FirebaseEvent
) :
    ViewModel(),
    DefaultLifecycleObserver {

    /**
     * This is the only source of state. Every writer reads uiState.value and copies it, so each
     * write builds on whatever value is current at that moment, even when coroutines interleave.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Runs synchronously while the object is built, so premiumPlanStatus or an error is already
     * set before any caller can collect uiState.
     */
    init {
        setPremiumStatus()
    }

    fun onTapAddFab() {
        _uiState.value = uiState.value.copy(
            onTapAddFab = true
        )
    }

    /**
     * The tapped item stays non-null until consumeTapMyMenu clears it, so the UI must consume it
     * after handling or it will see the same tap again.
     */
    fun onTapMyMenu(tappedMyMenu: MyMenu) {
        _uiState.value = uiState.value.copy(
            onTapItem = tappedMyMenu
        )
    }

    fun consumeTabAddFab() {
        _uiState.value = uiState.value.copy(
            onTapAddFab = false
        )
    }

    fun consumeTapMyMenu() {
        _uiState.value = uiState.value.copy(
            onTapItem = null
        )
    }

    fun consumeTapAddManual() {
        _uiState.value = uiState.value.copy(onTapAddManual = false)
    }

    /**
     * Copies the current map into a new HashMap instead of mutating it, so the old UiState keeps
     * its own map and the flow gets an unequal value. Example: {"Soup"=true} with ("Salad", false)
     * gives {"Soup"=true, "Salad"=false}, and a repeated category overwrites its entry.
     */
    fun onChangeExpandState(category: String, isExpand: Boolean) {
        val map = HashMap<String, Boolean>()
        map.putAll(uiState.value.expandedState)
        map[category] = isExpand
        _uiState.value = uiState.value.copy(
            expandedState = map
        )
    }

    /**
     * Deletes, then refetches the whole list with a null argument. If the delete throws, the
     * refetch is skipped and the current list stays. The finally block clears isLoading on both
     * paths.
     */
    fun deleteMyMenu(myMenuId: String) {
        viewModelScope.launch {
            try {
                _uiState.value = uiState.value.copy(
                    isLoading = true
                )
                deleteMyMenuUseCase(myMenuId)
                val refreshedMyMenuList = fetchMyMenuUseCase(null)
                _uiState.value = uiState.value.copy(
                    myMenuList = refreshedMyMenuList,
                    isLoading = true
                )
            } catch (e: Exception) {
                // The error is recorded next to whatever list was already shown.
                _uiState.value = uiState.value.copy(
                    error = Pair(e, "E1406")
                )
            } finally {
                _uiState.value = uiState.value.copy(
                    isLoading = false
                )
            }
        }
    }

    fun consumeError() {
        _uiState.value = uiState.value.copy(
            error = null
        )
    }

    /**
     * Both consume methods share one reset, so either one clears goToArrangeMyMenu and the premium
     * suggestion together.
     */
    fun consumeGoToArrange() {
        consumeTapAddArrangeInternal()
    }

    fun consumeGoToPremium() {
        consumeTapAddArrangeInternal()
    }

    private fun consumeTapAddArrangeInternal() {
        _uiState.value = uiState.value.copy(
            goToArrangeMyMenu = false,
            suggestGoToPremiumPage = Pair(false, null)
        )
    }

    /**
     * Runs outside a coroutine, so the use case call happens on the constructing thread. A failure
     * is stored as an error with its own code instead of escaping the constructor.
     */
    private fun setPremiumStatus() {
        try {
            _uiState.value = uiState.value.copy(isLoading = true)
            val status = getPremiumUseCase.getPremiumStatus(
                "premium_plan"
            )
            _uiState.value = uiState.value.copy(premiumPlanStatus = status)
        } catch (e: Exception) {
            _uiState.value = uiState.value.copy(
                error = Pair(e, "E1401")
            )
        } finally {
            _uiState.value = uiState.value.copy(isLoading = false)
        }
    }

    /**
     * As a lifecycle observer, this reloads the list each time the owner resumes, so entries added
     * on other screens appear on return.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        viewModelScope.launch {
            try {
                _uiState.value = uiState.value.copy(
                    isLoading = true
                )
                val list = fetchMyMenuUseCase(null)
                _uiState.value = uiState.value.copy(
                    myMenuList = list,
                    isLoading = true
                )
            } catch (e: Exception) {
                _uiState.value = uiState.value.copy(
                    error = Pair(
                        e,
                        "E1402"
                    )
                )
            } finally {
                _uiState.value = uiState.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Forces a fresh premium status and swallows any failure. On failure the previous
     * premiumPlanStatus, possibly null, stays in place for the checks that follow.
     */
    private suspend fun fetchIsEnabledPremiumNotNoticeError() {
        try {
            _uiState.value = uiState.value.copy(isLoading = true)
            val status = getPremiumUseCase.forceGetNewest("premium_plan")
            _uiState.value = uiState.value.copy(premiumPlanStatus = status)
        } catch (_: Exception) {
            // 何もしない
        } finally {
            _uiState.value = uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Decides using only the cached status, with no refresh. If the premium limit is 500 and
     * registeredMenuNum is 500, a premium user gets an error. A non-premium user at their own
     * limit gets a premium suggestion. Otherwise, including when the status is null, an empty menu
     * is stored and onTapAddManual is raised.
     */
    fun onTapAddManual(registeredMenuNum: Int) {
        firebaseEvent.sendEventButtonTap("manual_my_menu")
        val premiumStatus = uiState.value.premiumPlanStatus
        if (premiumStatus != null && premiumStatus.isPremiumUser && registeredMenuNum >= premiumStatus.myMenuMenuNumWhenPremium) {
            // すでにMyメニューの最大登録数のとき
            val message = context.getString(
                R.string.feature_maximum_my_menu_count_over,
                uiState.value.premiumPlanStatus!!.myMenuMenuNumWhenPremium.toString()
            )
            _uiState.value = uiState.value.copy(
                error = Pair(
                    TelletiaInternalAppNgThrowable(message),
                    "E1403"
                )
            )
            return
        }
        if (premiumStatus != null && !premiumStatus.isPremiumUser && registeredMenuNum >= premiumStatus.myMenuMenuNumWhenNotPremium) {
            // Myメニュー最大数が超えるのでプレミアムを促す
            _uiState.value = uiState.value.copy(
                suggestGoToPremiumPage = Pair(
                    true,
                    GoToPremiumPageCause.Over300Menus(
                        notPremiumMyMenuMaxNum = uiState.value.premiumPlanStatus!!.myMenuMenuNumWhenNotPremium,
                        premiumMyMenuMaxNum = uiState.value.premiumPlanStatus!!.myMenuMenuNumWhenPremium
                    )
                )
            )
        } else {
            // The repository is updated before the flag is raised, so anything reacting to the
            // flag finds the empty menu already set.
            myMenuRepository.setCurrentArrangeMyMenu(generateEmptyMyMenu())
            _uiState.value = uiState.value.copy(onTapAddManual = true)
        }
    }

    /**
     * Unlike manual add, this runs in a coroutine so it can first refresh the status whenever the
     * user is not known to be premium (null or false). A cached premium status is used as is.
     */
    fun onTapAddArrange(registeredMenuNum: Int) {
        firebaseEvent.sendEventButtonTap("arrange_ingredient_my_menu")

        viewModelScope.launch {

            // 最新のプレミアム情報確認。超えたらエラーを出す
            if (uiState.value.premiumPlanStatus?.isPremiumUser != true) fetchIsEnabledPremiumNotNoticeError()
            // After any refresh, a premium user at or above the premium limit gets an error and
            // the launch ends here.
            if (uiState.value.premiumPlanStatus != null &&
                uiState.value.premiumPlanStatus!!.isPremiumUser &&
                registeredMenuNum >= uiState.value.premiumPlanStatus!!.myMenuMenuNumWhenPremium
            ) {
                val maxMyMenu = uiState.value.premiumPlanStatus!!.myMenuMenuNumWhenPremium
                val message = context.getString(
                    R.string.feature_maximum_my_menu_count_over,
                    maxMyMenu.toString()
                )
                _uiState.value = uiState.value.copy(
                    error = Pair(
                        TelletiaInternalAppNgThrowable(message),
                        "E1405"
                    )
                )
                return@launch
            }

            // Any non-premium user is offered premium whatever their count. The arrange flag is
            // reached only by a premium user below the limit, or when the status is still null
            // after a failed refresh.
            if (uiState.value.premiumPlanStatus != null && !uiState.value.premiumPlanStatus!!.isPremiumUser) {
                // 無料ユーザーは遷移しない
                _uiState.value = uiState.value.copy(
                    suggestGoToPremiumPage = Pair(true, GoToPremiumPageCause.Arrange)
                )
            } else {
                myMenuRepository.setCurrentArrangeMyMenu(generateEmptyMyMenu())
                _uiState.value = uiState.value.copy(goToArrangeMyMenu = true)
            }
        }
    }

    /**
     * Starts two independent coroutines, so the list reload and the premium refresh run
     * concurrently. isnRefreshing tracks the list, while isLoading is set and cleared by the
     * premium refresh.
     */
    fun onStartRefreshing() {
        viewModelScope.launch {
            try {
                _uiState.value = uiState.value.copy(
                    isnRefreshing = true
                )
                val list = fetchMyMenuUseCase(null)
                _uiState.value = uiState.value.copy(
                    myMenuList = list,
                    isnRefreshing = true
                )
            } catch (e: Exception) {
                _uiState.value = uiState.value.copy(
                    error = Pair(e, "E1404")
                )
            } finally {
                _uiState.value = uiState.value.copy(isnRefreshing = false)
            }
        }
        viewModelScope.launch {
            fetchIsEnabledPremiumNotNoticeError()
        }
    }

    /**
     * onTapAddFab, onTapItem, onTapAddManual, goToArrangeMyMenu and suggestGoToPremiumPage stay
     * set until their consume method resets them. myMenuList stays null until the first successful
     * fetch, which distinguishes it from an empty list. error pairs the throwable with the code of
     * the operation that failed.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val myMenuList: List<MyMenu>? = null,
        val onTapAddFab: Boolean = false,
        val onTapItem: MyMenu? = null,
        val onTapAddManual: Boolean = false,
        val goToArrangeMyMenu: Boolean = false,
        val suggestGoToPremiumPage: Pair<Boolean, GoToPremiumPageCause?> = Pair(false, null),
        val premiumPlanStatus: GetPremiumStatusUseCase.PremiumStatus? = null,
        val isnRefreshing: Boolean = false,
        val message: String? = null,
        val error: Pair<Throwable, String>? = null,
        val expandedState: Map<String, Boolean> = HashMap()
    )

    /**
     * Records why a premium suggestion was raised. Over300Menus carries both limits taken from the
     * status at that moment, while Arrange carries no data.
     */
    sealed class GoToPremiumPageCause {
        object Arrange : GoToPremiumPageCause()
        class Over300Menus(val notPremiumMyMenuMaxNum: Int, val premiumMyMenuMaxNum: Int) :
            GoToPremiumPageCause()
    }
}
