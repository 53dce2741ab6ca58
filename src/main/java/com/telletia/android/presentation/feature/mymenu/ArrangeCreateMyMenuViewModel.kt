/*
 * Backs the screen for editing or creating a saved menu, holding one screen state in a state flow
 * and the typed name, memo and store name in a separate mutable holder. Every state change goes
 * through updateUiState, which stamps those three typed values onto the emitted menu, so the
 * holder is what decides those fields. Edits to category, photo and ingredients are written to the
 * menu repository rather than straight into the state, and observers started at creation handle
 * what comes back. One-shot signals sit in the state as flags or values and are reset by the
 * matching consume method. Premium status gates ingredient edits, and register and delete run as
 * coroutines that report errors with short codes.
 */
package com.telletia.android.presentation.feature.mymenu

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.api.ApiClient
import com.telletia.android.camera.getBitmap
import com.telletia.android.domain.model.TelletiaInternalAppNgThrowable
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.generateEmptyMyMenu
import com.telletia.android.domain.usecase.DeleteMyMenuUseCase
import com.telletia.android.domain.usecase.FetchMenuFoodstuffUseCase
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase
import com.telletia.android.domain.usecase.PostMyMenuUseCase
import com.telletia.android.domain.usecase.intoUpdateMyMenuRequest
import com.telletia.android.infra.repository.MyMenuRepository
import com.telletia.android.meal.register.data.model.TakenImage
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.common.CaloUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ArrangeCreateMyMenuViewModel(
    private val postMyMenuUseCase: PostMyMenuUseCase,
    private val deleteMyMenuUseCase: DeleteMyMenuUseCase,
    private val getPremiumStatusUseCase: GetPremiumStatusUseCase,
    val fetchMenuFoodstuffUseCase: FetchMenuFoodstuffUseCase,
    val myMenuRepository: MyMenuRepository,
    private val firebaseEvent: FirebaseEvent
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Fields typed Unit? or holding a value act as one-shot events: non-null means pending, and
     * the matching consume method sets them back to null or false.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val myMenu: MyMenu = generateEmptyMyMenu(),
        val onRegister: Unit? = null,
        val goToSearchIngredient: Boolean = false,
        val onTapRegisteredIngredient: Pair<Ingredient, Int>? = null,
        val onDelete: Unit? = null,
        val suggestGoToPremiumPage: Boolean = false,
        val premiumPlanStatus: GetPremiumStatusUseCase.PremiumStatus? = null,
        val askIngredientDelete: Triple<DialogInterface, Ingredient, Int>? = null,
        @StringRes val message: Int? = null,
        val error: Pair<Throwable, String>? = null,
        val isShowCategoryFreeInputDialog: Boolean = false,
    )

    /**
     * Built from the last photo path given to onUpdatePhoto, and null when that path was empty.
     */
    var takenImage: TakenImage? = null
        private set

    internal val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Kept outside the state flow so typing does not emit; the values only reach the state on the
     * next updateUiState.
     */
    data class EditingStrings(
        var nowMemo: String = "",
        var nowMenuName: String = "",
        var storeName: String = ""
    )

    val editingStrings = EditingStrings()

    /**
     * Premium status is read once, synchronously, before the observers start. Both observers are
     * children of one coroutine in viewModelScope, so they are cancelled together when the
     * ViewModel is cleared.
     */
    init {
        setPremiumStatus()
        viewModelScope.launch {
            launch { CurrentMenuFlowObserver(this@ArrangeCreateMyMenuViewModel)(this) }
            launch { UiStateFlowObserver(this@ArrangeCreateMyMenuViewModel)(this) }
        }
    }

    /**
     * Used for pull-to-refresh and re-checks, so a failure leaves the previous status in place and
     * shows no error. The finally block clears both loading flags even when the fetch throws.
     */
    private suspend fun forceFetchPremiumStatusNotNoticeError() {
        try {
            updateUiState(uiState.value.copy(isLoading = true, isRefreshing = true))
            val status =
                getPremiumStatusUseCase.forceGetNewest("premium_plan")
            updateUiState(uiState.value.copy(premiumPlanStatus = status))
        } catch (ignore: Exception) {
            // 取得できなくともエラー通知はしない
        } finally {
            updateUiState(uiState.value.copy(isLoading = false, isRefreshing = false))
        }
    }

    /**
     * Unlike the forced fetch, a failure here is shown to the user with code E1301.
     */
    private fun setPremiumStatus() {
        try {
            updateUiState(uiState.value.copy(isLoading = true))
            val premiumStatus =
                getPremiumStatusUseCase.getPremiumStatus("premium_plan")
            updateUiState(uiState.value.copy(premiumPlanStatus = premiumStatus))
        } catch (e: Exception) {
            updateUiState(uiState.value.copy(error = e to "E1301"))
        } finally {
            updateUiState(uiState.value.copy(isLoading = false))
        }
    }

    fun consumeAddIngredient() {
        updateUiState(uiState.value.copy(goToSearchIngredient = false))
    }

    fun consumeDelete() {
        updateUiState(uiState.value.copy(onDelete = null))
    }

    fun consumeError() {
        updateUiState(uiState.value.copy(error = null))
    }

    fun consumeIngredientDelete() {
        updateUiState(uiState.value.copy(askIngredientDelete = null))
    }

    fun consumeSuggestPremium() {
        updateUiState(uiState.value.copy(suggestGoToPremiumPage = false))
    }

    fun consumeTapIngredient() {
        updateUiState(uiState.value.copy(onTapRegisteredIngredient = null))
    }

    /**
     * The JSON is parsed with the API client's converter. A parse failure is logged and turned
     * into null, and the !! then makes this call throw.
     */
    fun initMyMenu(context: Context, myMenuObjectJson: String) {
        val myMenu = try {
            ApiClient.jsonConverter.adapter(MyMenu::class.java).fromJson(myMenuObjectJson)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            null
        }!!
        // The typed strings are set before the repository write so that every later emit carries
        // the loaded name, memo and store name. A null store name becomes an empty string.
        onUpdatedMenuName(myMenu.name)
        onUpdateMemo(myMenu.memo)
        onUpdatedStoreName(myMenu.storeName ?: "")
        myMenuRepository.setCurrentArrangeMyMenu(myMenu)
        viewModelScope.launch { InitMyMenuAction(myMenu, this@ArrangeCreateMyMenuViewModel, context)(this) }
    }

    /**
     * A confirmed premium user goes straight on. Otherwise a forced refresh is launched, and the
     * check below reads whatever status is present when that coroutine first yields.
     */
    fun onAddIngredient() {
        if (uiState.value.premiumPlanStatus?.isPremiumUser == true) {
            updateUiState(uiState.value.copy(goToSearchIngredient = true))
        } else {
            viewModelScope.launch { forceFetchPremiumStatusNotNoticeError() }
            // Only an explicit false blocks. A status that is still null (for example, never
            // loaded) lets the user go on, and only isPremiumUser == false shows the premium
            // suggestion.
            if (uiState.value.premiumPlanStatus?.isPremiumUser != false) {
                updateUiState(uiState.value.copy(goToSearchIngredient = true))
            } else {
                updateUiState(uiState.value.copy(suggestGoToPremiumPage = true))
            }
        }
    }

    fun onChangeIngredientGram(
        dialogInterface: DialogInterface,
        ingredient: Ingredient,
        listIndex: Int,
        gram: String
    ) {
        // Empty text, text that does not parse and zero all ask whether to delete the ingredient.
        // For example, "abc" becomes null, which becomes 0f, so the delete prompt is raised, while
        // "12.5" takes the else branch.
        if (gram.isEmpty() || (gram.toFloatOrNull() ?: 0f) == 0f) {
            updateUiState(
                uiState.value.copy(
                    askIngredientDelete = Triple(
                        dialogInterface,
                        ingredient,
                        listIndex
                    )
                )
            )
        } else {
            val myMenu = uiState.value.myMenu
            val nowMemo = editingStrings.nowMemo
            // The typed name and memo are stored with the menu first, so the repository's copy
            // does not lose unsaved text when the ingredient change comes back from it.
            myMenuRepository.setCurrentArrangeMyMenu(
                myMenu.copy(
                    name = editingStrings.nowMenuName,
                    memo = nowMemo
                )
            )
            // The branch above ensures the text parses to a non-zero float, so toFloat succeeds
            // here. Negative numbers are not filtered.
            myMenuRepository.updateIngredientIntoArrangeMyMenu(
                ingredient.updateGram(gram.toFloat()),
                listIndex
            )
            dialogInterface.dismiss()
        }
    }

    /**
     * Clears the repository's working menu so a later screen does not start from this one's edits.
     */
    override fun onCleared() {
        super.onCleared()
        myMenuRepository.clearMyMenu()
    }

    /**
     * Success is signalled through onRegister together with the deleted message, not through
     * onDelete. Failures are shown with code E1305.
     */
    fun onConfirmedToDelete() {
        viewModelScope.launch {
            updateUiState(uiState.value.copy(isLoading = true))
            try {
                deleteMyMenuUseCase.invoke(uiState.value.myMenu.menuId)
                updateUiState(uiState.value.copy(onRegister = Unit, message = R.string.feature_deleted))
            } catch (e: Exception) {
                updateUiState(uiState.value.copy(error = e to "E1305"))
            } finally {
                updateUiState(uiState.value.copy(isLoading = false))
            }
        }
    }

    /**
     * Only raises the onDelete event and logs the tap. Deleting the menu itself is done by
     * onConfirmedToDelete.
     */
    fun onDelete() {
        updateUiState(uiState.value.copy(onDelete = Unit))
        firebaseEvent.sendEventButtonTap(
            "meal_record_my_menu_create_delete",
            "arrange"
        )
    }

    /**
     * Uses the same pattern as a gram change: save the typed text with the menu, then remove the
     * entry at listIndex through the repository.
     */
    fun onDeleteIngredient(ingredient: Ingredient, listIndex: Int) {
        val myMenu = uiState.value.myMenu
        val nowMemo = editingStrings.nowMemo
        myMenuRepository.setCurrentArrangeMyMenu(
            myMenu.copy(
                name = editingStrings.nowMenuName,
                memo = nowMemo
            )
        )
        myMenuRepository.deleteIngredientIntoArrangeMyMenu(ingredient, listIndex)
    }

    /**
     * The analytics event is sent before validation, so taps that fail validation are still
     * logged. An empty menuId logs a register event, and any other value logs an update event.
     */
    fun onRegister(context: Context) {
        if (uiState.value.myMenu.menuId.isEmpty()) {
            firebaseEvent.sendEventButtonTap(
                "meal_record_my_menu_create_register",
                "arrange"
            )
        } else {
            firebaseEvent.sendEventButtonTap(
                "meal_record_my_menu_create_update",
                "arrange"
            )
        }
        // Category is checked before name, so with both missing only E1302 is shown. Each check
        // returns without starting the upload.
        if (uiState.value.myMenu.category.isEmpty()) {
            updateUiState(
                uiState.value.copy(
                    error = TelletiaInternalAppNgThrowable("カテゴリを選択してください") to "E1302"
                )
            )
            return
        }
        if (editingStrings.nowMenuName.isEmpty()) {
            updateUiState(
                uiState.value.copy(
                    error = TelletiaInternalAppNgThrowable("メニュー名を入力してください") to "E1303"
                )
            )
            return
        }
        viewModelScope.launch {
            updateUiState(uiState.value.copy(isLoading = true))
            try {
                // A null image URL skips loading. When present, the URL is parsed as a Uri and
                // getBitmap's result is awaited below.
                val processedBitmapWithMetadata = uiState.value.myMenu.imageUrl?.let {
                    Uri.parse(it)?.let { uri ->
                        getBitmap(
                            uri,
                            context
                        )
                    }
                }
                // The request is built from the typed name and memo. The image is sent as an
                // encoded string, or an empty string when there is no bitmap.
                postMyMenuUseCase(
                    uiState.value.myMenu.copy(
                        name = editingStrings.nowMenuName,
                        memo = editingStrings.nowMemo
                    ).intoUpdateMyMenuRequest(
                        processedBitmapWithMetadata?.await()
                            ?.let { CaloUtils.getStrFromBmForApiRequest(it) } ?: ""
                    )
                )
                updateUiState(uiState.value.copy(onRegister = Unit))
                // The working menu is cleared only after a successful post. On failure the edits
                // stay and code E1304 is shown.
                myMenuRepository.clearMyMenu()
            } catch (e: Exception) {
                updateUiState(uiState.value.copy(error = e to "E1304"))
            } finally {
                updateUiState(uiState.value.copy(isLoading = false))
            }
        }
    }

    fun onStartRefresh() {
        viewModelScope.launch {
            forceFetchPremiumStatusNotNoticeError()
        }
    }

    fun onSuggestPremium() {
        updateUiState(uiState.value.copy(suggestGoToPremiumPage = true))
    }

    /**
     * Uses the same premium gate as onAddIngredient: a null status allows the tap, and only an
     * explicit false suggests premium.
     */
    fun onTapIngredient(ingredient: Ingredient, listIndex: Int) {
        if (uiState.value.premiumPlanStatus?.isPremiumUser == true) {
            updateUiState(uiState.value.copy(onTapRegisteredIngredient = ingredient to listIndex))
        } else {
            viewModelScope.launch { forceFetchPremiumStatusNotNoticeError() }
            if (uiState.value.premiumPlanStatus?.isPremiumUser != false) {
                updateUiState(uiState.value.copy(onTapRegisteredIngredient = ingredient to listIndex))
            } else {
                updateUiState(uiState.value.copy(suggestGoToPremiumPage = true))
            }
        }
    }

    fun onUpdateMemo(newMemo: String) {
        editingStrings.nowMemo = newMemo
    }

    /**
     * The image URL is written even when the path is empty, while takenImage becomes null in that
     * case.
     */
    fun onUpdatePhoto(uriPath: String, willDelete: Boolean) {
        takenImage = if (uriPath.isNotEmpty()) TakenImage(uriPath, willDelete) else null
        val myMenu = uiState.value.myMenu
        val nowMemo = editingStrings.nowMemo
        myMenuRepository.setCurrentArrangeMyMenu(
            myMenu.copy(
                imageUrl = uriPath,
                name = editingStrings.nowMenuName,
                memo = nowMemo
            )
        )
    }

    /**
     * Category is not validated here. An empty value is caught later by onRegister.
     */
    fun onUpdatedCategory(newCategory: String) {
        val myMenu = uiState.value.myMenu
        val nowMemo = editingStrings.nowMemo
        val newMyMenu = myMenu.copy(
            category = newCategory, name = editingStrings.nowMenuName, memo = nowMemo
        )
        myMenuRepository.setCurrentArrangeMyMenu(newMyMenu)
    }

    fun onUpdatedMenuName(newName: String) {
        editingStrings.nowMenuName = newName
    }

    fun onUpdatedStoreName(newStoreName: String) {
        editingStrings.storeName = newStoreName
    }

    fun saveNowDataForTemp() {
        val myMenu = uiState.value.myMenu
        val nowMemo = editingStrings.nowMemo
        myMenuRepository.setCurrentArrangeMyMenu(
            myMenu.copy(
                name = editingStrings.nowMenuName,
                memo = nowMemo
            )
        )
    }

    fun setIsShowCategoryFreeInputDialog(newFlag: Boolean) {
        updateUiState(uiState.value.copy(isShowCategoryFreeInputDialog = newFlag))
    }

    /**
     * Whatever name, memo and store name the given state carries are replaced by the typed values,
     * so callers cannot change those three fields through this method. tryEmit on a
     * MutableStateFlow sets the value and does not suspend.
     */
    fun updateUiState(uiState: UiState) {
        val myMenu = uiState.myMenu
        val nowMemo = editingStrings.nowMemo
        // Because every emit stamps these values, a menu arriving from the repository with a
        // different name shows the typed name instead.
        _uiState.tryEmit(uiState.copy(myMenu = myMenu.copy(name = editingStrings.nowMenuName, storeName = editingStrings.storeName, memo = nowMemo)))
    }

}
