/*
 * Drives a screen for creating, editing, sharing and deleting a saved menu entry, and can also
 * record that menu as an eaten meal. All screen data lives in one StateFlow of UiState. Free-text
 * fields (name, memo, nutrition, store name) are buffered in EditingStrings and merged into the
 * menu each time updateUiState runs. Structural edits go through updateMyMenu into
 * MyMenuRepository, whose flow feeds back into both the state and the buffer. Registration
 * validates the input, may stop at a dialog, and then posts the menu from a viewModelScope
 * coroutine.
 */
package com.telletia.android.presentation.feature.mymenu

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.api.ApiClient
import com.telletia.android.camera.convertIntoProviderUri
import com.telletia.android.camera.getBitmap
import com.telletia.android.domain.model.TelletiaInternalAppNgThrowable
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.SourceForMyMenuForNavigationPass
import com.telletia.android.domain.model.generateEmptyMyMenu
import com.telletia.android.domain.model.generateEmptyNutrition
import com.telletia.android.domain.model.getMealTiming
import com.telletia.android.domain.usecase.DeleteMyMenuUseCase
import com.telletia.android.domain.usecase.FiberCalculatorUseCase
import com.telletia.android.domain.usecase.PostMyMenuUseCase
import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.domain.usecase.SugarCalculatorUseCase
import com.telletia.android.domain.usecase.intoUpdateMyMenuRequest
import com.telletia.android.helpers.toDeferred
import com.telletia.android.infra.api.response.meal.CreateMealHistoryWithMyMenuRequest
import com.telletia.android.infra.repository.FlagsRepository
import com.telletia.android.infra.repository.MealDataRepository
import com.telletia.android.infra.repository.MyMenuRepository
import com.telletia.android.meal.register.data.model.TakenImage
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.ShowType
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import com.telletia.android.util.formatYYYYMMDD
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.food.getHourByType
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

/**
 * One-shot events (toastMessage, alertDialogMessage, error, onDelete,
 * showBeforeShareableRegisterDialog) stay in the state until the matching consume method sets them
 * back to null. onRegister is only ever set to Unit, and only clear() resets it.
 */
@Suppress("TooManyFunctions")
class ManualCreateMyMenuViewModel(
    private val postMyMenuUseCase: PostMyMenuUseCase,
    private val deleteMyMenuUseCase: DeleteMyMenuUseCase,
    internal val myMenuRepository: MyMenuRepository,
    private val mealDataRepository: MealDataRepository,
    private val flagsRepository: FlagsRepository,
    private val sugarCalculatorUseCase: SugarCalculatorUseCase,
    private val fiberCalculatorUseCase: FiberCalculatorUseCase,
    private val saltNaCalculatorUseCase: SaltNaCalculatorUseCase,
    private val inAppReviewUseCase: ShowInAppReviewUseCase,
    private val firebaseEvent: FirebaseEvent
) : ViewModel() {

    /**
     * showShareToolTips has no default value. It starts false and is recomputed on every
     * updateUiState call.
     */
    private val _uiState = MutableStateFlow(UiState(showShareToolTips = false))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Setters such as onUpdatedMenuName write here without emitting. The text reaches
     * uiState.myMenu only on the next updateUiState call.
     */
    val editingStrings = EditingStrings()

    /**
     * Both children collect the same repository flow in separate coroutines, so their order is not
     * fixed. The first goes through updateUiState, which overwrites name, memo, nutrition and
     * store name with whatever editingStrings holds at that moment.
     */
    init {
        viewModelScope.launch {
            launch {
                // filterNotNull skips nulls, such as the one after clearMyMenu, so the state keeps
                // the last non-null menu.
                myMenuRepository.getCurrentArrangeMyMenuAsFlow().filterNotNull().collect { myMenu ->
                    updateUiState(uiState.value.copy(myMenu = myMenu))
                }
            }
            // Because updateMyMenu merges editingStrings before storing, a value that comes back
            // through this path normally rewrites the buffer with the same text.
            launch {
                myMenuRepository.getCurrentArrangeMyMenuAsFlow().filterNotNull().collect { myMenu ->
                    editingStrings.updateEditingStrings(myMenu)
                }
            }
        }
    }

    /**
     * Only read by onClickShowAllNutrition, where it selects the analytics method name.
     */
    private var isOcr = false
    /**
     * canChooseShareable is true only for a menu with an empty menuId. The tooltip therefore shows
     * only for unsaved menus while the persistent flag is still set.
     */
    fun initIsOcr(isOcr: Boolean) {
        this.isOcr = isOcr
        val uiState = uiState.value
        updateUiState(
            uiState.copy(
                showShareToolTips = canChooseShareable(uiState.myMenu) && flagsRepository.showMyMenuShareToolTips
            )
        )
    }

    private fun getIsOcr(): Boolean = isOcr

    /**
     * Empty while the menu has not been saved yet. Non-empty means an existing menu is being
     * updated.
     */
    private val myMenuMenuId get() = uiState.value.myMenu.menuId
    fun getIsShowAllNutrition(): Boolean = uiState.value.isShowAllNutrition
    /**
     * These getters read the buffered edit values, which may be newer than uiState.value.myMenu.
     */
    val nowEditingMemo: String get() = editingStrings.nowMemo
    val nowEditingNutrition: Nutrition get() = editingStrings.nowNutrition
    val nowEditinigMenuName: String get() = editingStrings.nowMenuName
    val nowEditinigStoreName: String get() = editingStrings.storeName

    /**
     * Sets the consumed event back to null. Because updateUiState runs, pending editing strings
     * are merged into the menu as a side effect.
     */
    fun consumeToastMessage() = run { updateUiState(uiState.value.copy(toastMessage = null)) }

    fun consumeAlertDialogMessage() = run { updateUiState(uiState.value.copy(alertDialogMessage = null)) }

    fun consumeError() = run { updateUiState(uiState.value.copy(error = null)) }

    /**
     * Sends the analytics event first: an empty menuId is logged as register, anything else as
     * update. It then runs the same validation and notice-dialog checks as the OCR path, but does
     * not record a meal.
     */
    fun onCreateOrUpdateMyMenu(context: Context) {
        if (uiState.value.myMenu.menuId.isEmpty()) {
            firebaseEvent.sendEventButtonTap(
                itemName = "meal_record_my_menu_create_register",
                methodName = "manual"
            )
        } else {
            firebaseEvent.sendEventButtonTap(
                itemName = "meal_record_my_menu_create_update",
                methodName = "manual"
            )
        }

        // Each check pushes its own error or dialog into the state before returning false or true.
        // This method then simply stops, and the user triggers it again after the dialog.
        if (!confirmDataBeforeCreate(uiState.value.myMenu, editingStrings)) {
            // nothing to do
        } else if (showAttentionAboutNeedAlertDialogIfNeed(uiState.value.myMenu)) {
            // nothing to do
        } else {
            val myMenu = uiState.value.myMenu
            // Shareable menus go through the amount-description check. The check may open the
            // additional-input dialog instead of posting.
            if (myMenu.shareable) {
                forceRegisterShareMenu(context, myMenu, editingStrings)
            } else {
                forceRegisterNotShareMenu(context, myMenu, editingStrings)
            }
        }
    }

    /**
     * Creates the menu and then registers it as a meal for the date and meal type set via
     * setMealRegisterDate.
     */
    fun onCreateAndRegisterMyMenu(context: Context) {
        // Guards against double taps. Once onRegister is set, every later call returns here until
        // clear().
        if (uiState.value.isLoading) return
        if (uiState.value.onRegister != null) return

        firebaseEvent.sendEventButtonTap(
            itemName = "meal_record_my_menu_create_register",
            methodName = "ocr"
        )

        if (!confirmDataBeforeCreate(uiState.value.myMenu, editingStrings)) {
            return
        }

        if (showAttentionAboutNeedAlertDialogIfNeed(uiState.value.myMenu)) {
            return
        }

        // Two separate try blocks keep the outcomes apart. A failure to create the menu only shows
        // an alert. A failure to record the meal after creation still sets onRegister, because the
        // menu already exists.
        viewModelScope.launch {
            updateUiState(uiState.value.copy(isLoading = true))

            val response = try {
                // A null imageUrl gives a null bitmap. The image field then becomes an empty
                // string through orEmpty below.
                val bitmap = uiState.value.myMenu.imageUrl?.let { imgUrl ->
                    getBitmap(Uri.parse(imgUrl), context)
                }
                var updatedMyMenu = editingStrings.updateMyMenu(uiState.value.myMenu)
                val resizedBitmapStr = bitmap?.await()?.let {
                    CaloUtils.getStrFromBmForApiRequest(it)
                }.orEmpty()

                postMyMenuUseCase(
                    intoUpdateMyMenuRequest(updatedMyMenu, resizedBitmapStr)
                )
            } catch (error: Exception) {
                // Resets isLoading here, because returning from the launch skips the later finally
                // block.
                updateUiState(
                    uiState.value.copy(
                        isLoading = false,
                        alertDialogMessage = R.string.feature_falilure_create
                    )
                )
                // null marks the failure, and the elvis operator ends the coroutine.
                null
            } ?: return@launch

            try {
                val currentCalendar = Calendar.getInstance(DataCenter.getLocale())
                // Uses the date given to setMealRegisterDate when it is non-empty. Otherwise it
                // uses today, formatted by formatYYYYMMDD from the locale calendar.
                val dateStr =
                    _registerDate.takeIf { !it.isNullOrEmpty() } ?: currentCalendar.time.formatYYYYMMDD()
                // Only 1, 10, 20 or 30 is accepted. For example, 20 is kept, while 5 or null falls
                // back to getMealTiming of the current time.
                val mealTimingNumber: Int = _registerMealType?.takeIf {
                    listOf(1, 10, 20, 30).contains(it)
                } ?: currentCalendar.getMealTiming().number

                // The value returned by toDeferred is not awaited in this block.
                mealDataRepository.registerMealWithMyMenuId(
                    CreateMealHistoryWithMyMenuRequest(
                        myMenuId = response.menuId!!, // TODO: response のnullを許容しないようにする
                        mealDate = dateStr,
                        type = mealTimingNumber.toString(),
                        percentage = "100", // itemNum
                        hour = getHourByType(mealTimingNumber.toString())
                    )
                ).toDeferred(viewModelScope)

                // Setting onRegister to Unit with a toast is the same completion signal that the
                // plain register and delete paths use.
                updateUiState(
                    uiState.value.copy(
                        onRegister = Unit,
                        toastMessage = R.string.feature_creaste_and_registered
                    )
                )

                // Both preference flags are written only on the success path, after the state has
                // been updated.
                PreferenceUtils.setBoolean(context, "MealHistoryUpdatedForMealRegister", true)
                PreferenceUtils.setBoolean(context, "MealHistoryUpdatedForMealTop", true)

                // Records the registration for the in-app review use case, only after the meal has
                // been registered.
                inAppReviewUseCase.recordeRegisterMealDaysRecord()
            } catch (error: Exception) {
                // The menu was already posted, so onRegister is still set, with an alert message
                // specific to the meal-registration failure.
                updateUiState(
                    uiState.value.copy(
                        isLoading = false,
                        onRegister = Unit,
                        alertDialogMessage = R.string.feature_falilure_registered_new_my_menu
                    )
                )
            } finally {
                // Runs after both success and failure of the meal registration.
                updateUiState(uiState.value.copy(isLoading = false))
            }
        }
    }

    private fun forceRegisterNotShareMenu(context: Context, myMenu: MyMenu, editingStrings: EditingStrings) {
        forceRegisterCommon(context, myMenu, editingStrings)
    }

    /**
     * Public entry that reuses the ViewModel's own editingStrings. It returns the Job so callers
     * can wait for the post to finish.
     */
    fun forceRegisterShareMenu(context: Context, myMenu: MyMenu): Job {
        return forceRegisterShareMenu(context, myMenu, editingStrings)
    }

    private fun forceRegisterShareMenu(context: Context, myMenu: MyMenu, editingStrings: EditingStrings): Job {
        // A shareable menu without an amount description opens the extra-input dialog instead of
        // posting.
        if (myMenu.amountDescription.isNullOrEmpty()) {
            updateUiState(uiState.value.copy(showShareAdditionalInputDialog = true))
            // An already-completed Job lets callers join without waiting on a post that never
            // started.
            return Job().apply { complete() }
        } else {
            return forceRegisterCommon(context, myMenu, editingStrings)
        }
    }

    private fun forceRegisterCommon(context: Context, myMenu: MyMenu, editingStrings: EditingStrings): Job {
        // Both guards skip the post while another request is running or after registration has
        // completed, again returning completed Jobs.
        if (uiState.value.isLoading) return Job().apply { complete() }
        if (uiState.value.onRegister != null) return Job().apply { complete() }

        return viewModelScope.launch {
            updateUiState(uiState.value.copy(isLoading = true))
            try {
                // The image is decoded and converted inside the request build. Any exception from
                // decoding or posting ends up in the E1503 error below.
                postMyMenuUseCase(
                    intoUpdateMyMenuRequest(
                        editingStrings.updateMyMenu(myMenu),
                        myMenu.imageUrl?.let { imageUri ->
                            getBitmap(Uri.parse(imageUri), context).await()?.let { bitMap ->
                                CaloUtils.getStrFromBmForApiRequest(bitMap)
                            }
                        }.orEmpty()
                    )
                )
                updateUiState(
                    uiState.value.copy(
                        onRegister = Unit,
                        toastMessage = R.string.feature_registered
                    )
                )
            } catch (error: Exception) {
                updateUiState(
                    uiState.value.copy(
                        error = Pair(error, "E1503")
                    )
                )
            } finally {
                updateUiState(uiState.value.copy(isLoading = false))
            }
        }
    }

    /**
     * Deletes by the menuId currently in the state. Success uses onRegister, the same completion
     * signal as registration, while failure reports E1504.
     */
    fun onConfirmedToDelete() {
        viewModelScope.launch {
            updateUiState(uiState.value.copy(isLoading = true))
            try {
                val myMenuId = uiState.value.myMenu.menuId
                deleteMyMenuUseCase(myMenuId)
                updateUiState(
                    uiState.value.copy(
                        onRegister = Unit,
                        toastMessage = R.string.feature_deleted
                    )
                )
            } catch (error: Exception) {
                updateUiState(
                    uiState.value.copy(error = Pair(error, "E1504"))
                )
            } finally {
                updateUiState(uiState.value.copy(isLoading = false))
            }
        }
    }

    /**
     * Does not emit state directly. The merged menu reaches uiState through the repository flow
     * collected in init.
     */
    fun updateMyMenu(newMyMenu: MyMenu) {
        val updated = editingStrings.updateMyMenu(newMyMenu)
        myMenuRepository.setCurrentArrangeMyMenu(updated)
    }

    /**
     * 編集中の文字列をMyMenuに反映してからUiStateを更新する。
     */
    fun updateUiState(uiState: UiState) {
        // Every state update passes through this merge, so buffered text is never lost when
        // another field changes. showShareToolTips is recomputed here, overriding whatever value
        // the caller passed.
        val updateText = editingStrings.updateMyMenu(uiState.myMenu)
        val nextUiState = uiState.copy(
            myMenu = updateText,
            showShareToolTips = canChooseShareable(updateText) && flagsRepository.showMyMenuShareToolTips
        )
        // tryEmit on a MutableStateFlow always succeeds. An equal state is conflated and not
        // re-delivered to collectors.
        _uiState.tryEmit(nextUiState)
    }

    /**
     * Persistent flag read by showAttentionAboutNeedAlertDialogIfNeed. Once it is set, the share
     * notice dialog is skipped from then on.
     */
    fun saveNeverShowAttentionAboutShareMyMenu() {
        flagsRepository.neverShowAttentionAboutShareMyMenu = true
    }

    //region for onDelete
    fun onDelete() {
        // Raises the delete event for the screen to confirm, and consumeDelete clears it. The
        // actual deletion happens in onConfirmedToDelete.
        updateUiState(
            uiState.value.copy(
                onDelete = Unit
            )
        )

        firebaseEvent.sendEventButtonTap(
            itemName = "meal_record_my_menu_create_delete",
            methodName = "manual"
        )
    }

    fun consumeDelete() {
        updateUiState(uiState.value.copy(onDelete = null))
    }

    //endregion

    //region for HASHTAG
    fun setIsShowCategoryFreeInputDialog(newFlag: Boolean) {
        updateUiState(
            uiState.value.copy(
                isShowCategoryFreeInputDialog = newFlag
            )
        )
    }

    /**
     * Goes through the repository, so the new category appears in uiState only after the flow
     * emits.
     */
    fun onUpdatedCategory(newCategory: String) {
        updateMyMenu(uiState.value.myMenu.copy(category = newCategory))
    }
    //endregion

    //region for MY_MENU_NAME
    fun onUpdatedMenuName(newName: String) {
        // Only buffered. It is checked by confirmDataBeforeCreate and copied into the menu on the
        // next merge.
        editingStrings.nowMenuName = newName
    }

    //endregion
    //region for STORE_NAME
    fun onUpdatedStoreName(newStoreName: String) {
        editingStrings.storeName = newStoreName
    }
    //endregion
    // region for Shareable
    fun changeShareableFalseAndRegister(context: Context) {
        // The copy with shareable set to false is passed on directly. The repository update from
        // onUpdateShareable reaches uiState asynchronously and may not be there yet when the post
        // starts.
        val cancelledMyMenu = uiState.value.myMenu.copy(shareable = false)

        onUpdateShareable(false)

        forceRegisterNotShareMenu(context, cancelledMyMenu, editingStrings)
    }

    fun onUpdateShareable(share: Boolean) {
        updateMyMenu(uiState.value.myMenu.copy(shareable = share))
    }

    /**
     * Clearing the persistent flag makes the recomputed showShareToolTips false on every later
     * update too.
     */
    fun onClickMyMenuShareToolTips() {
        flagsRepository.showMyMenuShareToolTips = false
        updateUiState(
            uiState.value.copy(showShareToolTips = false)
        )
    }

    /**
     * Only read by onCreateAndRegisterMyMenu. null or out-of-range values fall back to the current
     * time.
     */
    private var _registerDate: String? = null
    private var _registerMealType: Int? = null
    fun setMealRegisterDate(dateYyyyMmDd: String?, mealType: Int?) {
        _registerDate = dateYyyyMmDd
        _registerMealType = mealType
    }
    //endregion

    //region for Photo
    var takenImage: TakenImage? = null
        private set

    /**
     * An empty uriPath clears takenImage, yet the menu's imageUrl is still set to the empty
     * string.
     */
    fun onUpdatePhoto(uriPath: String, willDelete: Boolean) {
        takenImage = uriPath.takeIf { it.isNotEmpty() }?.let {
            TakenImage(
                uriPath,
                willDelete
            )
        }
        updateMyMenu(uiState.value.myMenu.copy(imageUrl = uriPath))
    }
    //endregion

    //region NUTRITION
    fun onUpdateMemo(newMemo: String) {
        editingStrings.nowMemo = newMemo
    }

    fun onUpdateNutrition(newNutrition: Nutrition) {
        // clone for do not sync old and new
        editingStrings.nowNutrition = newNutrition.copy()
    }

    /**
     * Priority for the analytics method: OCR first, then new (empty menuId), then update. The item
     * name reflects the state before the toggle below.
     */
    fun onClickShowAllNutrition() {
        val via = if (getIsOcr()) {
            "my_menu_ocr"
        } else {
            if (myMenuMenuId.isEmpty()) {
                "my_menu_new"
            } else {
                "my_menu_update"
            }
        }

        firebaseEvent.sendEventButtonTap(
            itemName = if (getIsShowAllNutrition()) {
                "hide_more_nutrition"
            } else {
                "show_more_nutrition"
            },
            methodName = via
        )

        updateUiState(uiState.value.copy(isShowAllNutrition = !getIsShowAllNutrition()))
    }

    /**
     * Toggles between the two display units. Stored values are converted separately through the
     * calculate methods.
     */
    fun changeShowSaltType() {
        val nowShowType = uiState.value.nowShowSaltType
        val updateShowType = when (nowShowType) {
            ShowType.Salt -> ShowType.Sodium
            ShowType.Sodium -> ShowType.Salt
        }
        updateUiState(uiState.value.copy(nowShowSaltType = updateShowType))
    }

    /**
     * The same use case handles both directions: true converts sodium to salt, false converts salt
     * to sodium.
     */
    fun calculateSodiumValueToSalt(sodiumValue: String): BigDecimal {
        return saltNaCalculatorUseCase(true, sodiumValue)
    }

    fun calculateSaltValueToSodium(saltValue: String): BigDecimal {
        return saltNaCalculatorUseCase(false, saltValue)
    }

    /**
     * @return nullを返す場合はエラー
     */
    fun calculateSugar(): BigDecimal? {
        // Reads the buffered nutrition strings, not uiState.myMenu, so unsaved edits are used.
        val result = sugarCalculatorUseCase(
            calorie = editingStrings.nowNutrition.calorie,
            protein = editingStrings.nowNutrition.protein,
            fat = editingStrings.nowNutrition.fat,
            carbohydrate = editingStrings.nowNutrition.carbohydrate,
            fiber = editingStrings.nowNutrition.fiber
        )
        // == on BigDecimal calls equals, which also compares scale, while < below uses compareTo.
        if (result == SugarCalculatorUseCase.invalidParam) {
            updateUiState(
                uiState.value.copy(
                    // カロリー、たんぱく、脂質、炭水化物、食物繊維
                    alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_1
                )
            )
            return null
        } else if (result < BigDecimal(0)) {
            updateUiState(
                uiState.value.copy(
                    // 適正な数値を入力しろってやつ
                    alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_1
                )
            )
            return null
        } else {
            return result
        }
    }

    /**
     * @return nullを返す場合はエラー
     */
    fun calculateFiber(): BigDecimal? {
        // Only carbohydrate and sugar are needed. Missing inputs get message 2, while a negative
        // result gets message 1.
        val result = fiberCalculatorUseCase(
            carbohydrate = editingStrings.nowNutrition.carbohydrate,
            sugar = editingStrings.nowNutrition.sugar
        )
        if (result == FiberCalculatorUseCase.invalidParam) {
            updateUiState(
                uiState.value.copy(
                    // 炭水化物、糖質
                    alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_2
                )
            )
            return null
        } else if (result < BigDecimal(0)) {
            updateUiState(
                uiState.value.copy(
                    // 適正な数値を入力しろってやつ
                    alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_1
                )
            )
            return null
        } else {
            return result
        }
    }

    //endregion

    //region for Barcode
    fun updateBarcode(barcode: String) {
        updateMyMenu(uiState.value.myMenu.copy(janCode = barcode))
    }

    private fun clearBarcode() {
        updateMyMenu(uiState.value.myMenu.copy(janCode = null))
    }

    //endregion

    //region for Amount Description
    fun updateAmountDescription(amountDescription: String) {
        updateMyMenu(uiState.value.myMenu.copy(amountDescription = amountDescription))
    }

    private fun clearAmountDescription() {
        updateMyMenu(uiState.value.myMenu.copy(amountDescription = null))
    }

    fun setAmountDescriptionIsError() {
        updateUiState(uiState.value.copy(amountDescriptionTextFieldError = true))
    }

    private fun clearAmountDescriptionIsError() {
        updateUiState(uiState.value.copy(amountDescriptionTextFieldError = false))
    }

    /**
     * Dismissing the extra-input dialog throws away the barcode and amount description typed
     * there. Those two go through the repository, while the error and dialog flags change the
     * state directly.
     */
    fun consumeShareAdditionalInputDialog() {
        clearBarcode()
        clearAmountDescription()
        clearAmountDescriptionIsError()
        updateUiState(uiState.value.copy(showShareAdditionalInputDialog = false))
    }

    /**
     * Sharing can be chosen only for a menu that has not been saved yet.
     */
    fun canChooseShareable(myMenu: MyMenu): Boolean {
        return myMenu.menuId.isEmpty()
    }
    //endregion

    fun clear() {
        // Sets the state without updateUiState, so nothing from the buffer is merged before the
        // buffer itself is reset. The repository menu is left as it is.
        _uiState.value = UiState(showShareToolTips = false)
        editingStrings.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the shared repository menu when this ViewModel is destroyed.
        myMenuRepository.clearMyMenu()
    }

    /**
     * The buffer is filled before updateMyMenu, so the merge keeps this menu's own text instead of
     * older edits. Malformed JSON is logged, and the !! then throws.
     */
    fun initMyMenu(myMenuObjectJson: String) {
        val adapter = ApiClient.jsonConverter.adapter(MyMenu::class.java)
        val myMenu = try {
            adapter.fromJson(myMenuObjectJson)
        } catch (error: Exception) {
            Timber.e("JsonParseError : ${error.message}")
            null
        }
        myMenu!!

        onUpdatedMenuName(myMenu.name)
        onUpdateMemo(myMenu.memo)
        onUpdateNutrition(myMenu.nutrition)
        onUpdatedStoreName(myMenu.storeName.orEmpty())

        updateMyMenu(myMenu)
    }

    /**
     * Returns silently on a parse failure. Memo and nutrition go only into the buffer and are
     * merged into the menu on the next state update.
     */
    fun initSourceForMyMenuForNavigationPass(sourceForMyMenuForNavigationPassObjectJson: String) {
        val adapter = ApiClient.jsonConverter.adapter(SourceForMyMenuForNavigationPass::class.java)
        val source = try {
            adapter.fromJson(sourceForMyMenuForNavigationPassObjectJson)
        } catch (error: Exception) {
            Timber.e("JsonParseError : ${error.message}")
            null
        }
        if (source == null) {
            return
        }

        onUpdateMemo(source.description)
        onUpdateNutrition(source.nutrition)
    }

    /**
     * Reads the stored string, turns it into a bitmap with CaloUtils.getBmFromStr, and stores it
     * as a photo. The key is removed whether or not a value was found.
     */
    fun initSourceForMyMenuImage64(context: Context, image64Key: String) {
        PreferenceUtils.getString(
            context,
            image64Key
        )?.let { imgStr ->
            initTakenImage(
                context,
                CaloUtils.getBmFromStr(imgStr)
            )
        }

        PreferenceUtils.removeKey(context, image64Key)
    }

    @Suppress("SimpleDateFormat")
    private fun initTakenImage(context: Context, bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }

        // createTempFile adds a unique number to the name. If getExternalFilesDir returns null,
        // the JVM's default temp directory is used instead.
        val imgF = File.createTempFile(
            "PNG_" + SimpleDateFormat("yyyyMMdd_HHmmss", DataCenter.getLocale()).format(Date()) + "_",
            ".png",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        ).apply {
            // PNG is lossless, so Android ignores the quality value 100.
            val fos = FileOutputStream(this)
            // Bitmap から PNG に変換
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
        }

        // The file is exposed as a provider Uri string and kept with willDelete set to false.
        val imgFPath = imgF.convertIntoProviderUri(context).toString()
        onUpdatePhoto(imgFPath, false)
    }

    /**
     * Checks run in order: category (E1501), name (E1502), then, for shareable menus only, that
     * every nutrition field is filled.
     */
    private fun confirmDataBeforeCreate(myMenu: MyMenu, editingStrings: EditingStrings): Boolean {
        // カテゴリー
        if (myMenu.category.isEmpty()) {
            updateUiState(
                uiState.value.copy(
                    error = Pair(
                        TelletiaInternalAppNgThrowable("カテゴリを選択してください"),
                        "E1501"
                    )
                )
            )
            return false
        }

        // メニュー名
        if (editingStrings.nowMenuName.isEmpty()) {
            updateUiState(
                uiState.value.copy(
                    error = Pair(
                        TelletiaInternalAppNgThrowable("メニュー名を入力してください"),
                        "E1502"
                    )
                )
            )
            return false
        }

        // 栄養欄の記載の強制
        if (myMenu.shareable) {
            // Each empty field contributes its label. For example, empty calorie and salt give
            // "カロリー、塩分" after filtering and joining.
            val emptyNutrition = listOf(
                if (editingStrings.nowNutrition.calorie.isNotEmpty()) "" else "カロリー",
                if (editingStrings.nowNutrition.protein.isNotEmpty()) "" else "たんぱく質",
                if (editingStrings.nowNutrition.fat.isNotEmpty()) "" else "脂質",
                if (editingStrings.nowNutrition.carbohydrate.isNotEmpty()) "" else "炭水化物",
                if (editingStrings.nowNutrition.fiber.isNotEmpty()) "" else "食物繊維",
                if (editingStrings.nowNutrition.sugar.isNotEmpty()) "" else "糖質",
                if (editingStrings.nowNutrition.salt.isEmpty()) "塩分" else ""
            ).filter {
                it.isNotEmpty()
            }.joinToString("、")

            if (emptyNutrition.isNotEmpty()) {
                updateUiState(
                    uiState.value.copy(
                        showBeforeShareableRegisterDialog =
                        BeforeShareableRegisterDialogEvent.ExistEmptyNutrition(
                            emptyNutrition
                        )
                    )
                )
                return false
            }
        }

        return true
    }

    /**
     * Returns true only when it has just shown the share notice, which makes the caller stop
     * before posting.
     */
    private fun showAttentionAboutNeedAlertDialogIfNeed(myMenu: MyMenu): Boolean {
        if (!myMenu.shareable) return false
        if (flagsRepository.neverShowAttentionAboutShareMyMenu) return false

        updateUiState(
            uiState.value.copy(
                showBeforeShareableRegisterDialog =
                BeforeShareableRegisterDialogEvent.AttentionAboutShareNoticeDialog
            )
        )
        return true
    }

    fun consumeBeforeShareableRegisterDialog() {
        updateUiState(uiState.value.copy(showBeforeShareableRegisterDialog = null))
    }

    /**
     * A null Unit? field means no pending event, and Unit means the event is waiting to be
     * handled.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val myMenu: MyMenu = generateEmptyMyMenu(),
        val onRegister: Unit? = null,
        val onDelete: Unit? = null,
        @StringRes val toastMessage: Int? = null,
        @StringRes val alertDialogMessage: Int? = null, // 内容が入っているときAlertDialogを表示する
        val error: Pair<Throwable, String>? = null,
        val nowShowSaltType: ShowType = ShowType.Salt,
        val isShowAllNutrition: Boolean = false,
        val isShowCategoryFreeInputDialog: Boolean = false,
        val showBeforeShareableRegisterDialog: BeforeShareableRegisterDialogEvent? = null,
        val showShareToolTips: Boolean,
        val showShareAdditionalInputDialog: Boolean = false,
        val amountDescriptionTextFieldError: Boolean = false
    )

    data class EditingStrings(
        var nowMemo: String = "",
        var nowMenuName: String = "",
        var nowNutrition: Nutrition = generateEmptyNutrition(),
        var storeName: String = ""
    ) {
        /**
         * Copies the defaults from a fresh instance, so the defaults are defined only in the
         * constructor.
         */
        fun clear() {
            val emptyInstance = EditingStrings()
            this.nowMenuName = emptyInstance.nowMenuName
            this.nowMemo = emptyInstance.nowMemo
            this.nowNutrition = emptyInstance.nowNutrition
            this.storeName = emptyInstance.storeName
        }

        /**
         * Nutrition is copied, so later buffer edits never change the repository's menu object.
         */
        fun updateEditingStrings(myMenu: MyMenu) {
            nowMenuName = myMenu.name
            nowMemo = myMenu.memo
            nowNutrition = myMenu.nutrition.copy()
            storeName = myMenu.storeName.orEmpty()
        }

        /**
         * Overwrites exactly these four fields. A menu whose storeName was null comes back with an
         * empty string.
         */
        fun updateMyMenu(myMenu: MyMenu): MyMenu {
            return myMenu.copy(
                name = nowMenuName,
                memo = nowMemo,
                nutrition = nowNutrition.copy(),
                storeName = storeName
            )
        }
    }
}
