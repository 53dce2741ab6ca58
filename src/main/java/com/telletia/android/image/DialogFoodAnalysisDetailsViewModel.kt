/*
 * Holds the editable nutrition values for a food-analysis details dialog and publishes them as one
 * immutable UiState through a StateFlow. init seeds the state from a MealDetail, or from empty
 * nutrition, and derives a rounded sodium string from the salt value. The onUpdate methods then
 * replace single values as the user types. calculateFiber and calculateSugar derive one nutrient
 * from the others through use cases and set an alert message resource when the result is unusable.
 * changeShowSaltType flips the display between salt and sodium, converting one field from the
 * other.
 */
package com.telletia.android.image

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.telletia.android.R
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.generateEmptyNutrition
import com.telletia.android.domain.usecase.FiberCalculatorUseCase
import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase
import com.telletia.android.domain.usecase.SugarCalculatorUseCase
import com.telletia.android.presentation.feature.ui.ShowType
import com.telletia.android.presentation.feature.util.FirebaseEvent
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.Pair

class DialogFoodAnalysisDetailsViewModel(
    private val sugarCalculatorUseCase: SugarCalculatorUseCase,
    private val fiberCalculatorUseCase: FiberCalculatorUseCase,
    private val saltNaCalculatorUseCase: SaltNaCalculatorUseCase,
    private val firebaseEvent: FirebaseEvent,
) : ViewModel(), LifecycleObserver {

    /**
     * alertDialogMessage is a string resource id set by a failed calculation; only initUiState
     * clears it, by resetting to defaults.
     */
    data class UiState(
        @StringRes val alertDialogMessage: Int? = null,
        val nowShowSaltType: ShowType = ShowType.Salt,
        val isShowAllNutrition: Boolean = false,
        val editingStrings: EditingStrings = EditingStrings(),
    )

    /**
     * The sodium text lives apart from nowNutrition; only init and changeShowSaltType recompute
     * one from the other.
     */
    data class EditingStrings(
        val nowNutrition: Nutrition = generateEmptyNutrition(),
        val sodiumValue: String = "",
    )

    /** Backing property */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun getNowEditingNutrition(): Nutrition = uiState.value.editingStrings.nowNutrition

    /**
     * Discards all earlier edits, the display type and any pending alert before loading the meal's
     * nutrition.
     */
    fun init(mealDetail: MealDetail?) {
        initUiState(mealDetail = mealDetail)
    }

    /** 表示するnutritionの項目数を切り替え */
    fun onClickShowAllNutrition() {
        // The event name describes the action now taken: "show_more_nutrition" when the list was
        // previously collapsed.
        val previousValue = uiState.value.isShowAllNutrition
        firebaseEvent.sendEventButtonTap(
            if (previousValue) "hide_more_nutrition" else "show_more_nutrition",
            "image_analysis"
        )
        _uiState.value = uiState.value.copy(
            isShowAllNutrition = !previousValue
        )
    }

    /** UIの変更 */
    fun onUpdateSaltValue(newSaltValue: String) {
        // Only the salt string changes; sodiumValue is not recomputed here, so the two agree again
        // only after changeShowSaltType or init.
        _uiState.value = uiState.value.copy(
            editingStrings = uiState.value.editingStrings.copy(
                nowNutrition =
                uiState.value.editingStrings.nowNutrition.copy(
                    salt = newSaltValue
                )
            )
        )
    }

    /** UIの変更 */
    fun onUpdateSodiumValue(newSodiumValue: String) {
        // Stores the sodium text as typed; salt inside nowNutrition is left untouched until the
        // display type is toggled.
        _uiState.value = uiState.value.copy(
            editingStrings = uiState.value.editingStrings.copy(
                sodiumValue = newSodiumValue
            )
        )
    }

    /** UIの変更 */
    fun onUpdateNutrition(newNutrition: Nutrition) {
        _uiState.value = uiState.value.copy(
            editingStrings = uiState.value.editingStrings.copy(
                nowNutrition = newNutrition
            )
        )
    }

    /**
     * Derives fiber from carbohydrate and sugar and returns it without writing it into the state;
     * the caller decides what to do with it.
     */
    fun calculateFiber(): BigDecimal? {
        uiState.value.editingStrings.run {
            val nowNutrition = this.nowNutrition
            val fiber = fiberCalculatorUseCase.invoke(
                carbohydrate = nowNutrition.carbohydrate,
                sugar = nowNutrition.sugar,
            )
            // Kotlin == calls BigDecimal.equals here, so the match depends on both the value and
            // the scale of the returned marker.
            if (fiber == FiberCalculatorUseCase.invalidParam) {
                _uiState.value = uiState.value.copy(
                    alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_2,
                )
                return null
            }
            // A negative result is also reported as an input error, with message 1 rather than
            // message 2.
            if (fiber < BigDecimal.ZERO) {
                _uiState.value = uiState.value.copy(
                    alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_1,
                )
                return null
            }
            return fiber
        }
    }

    /**
     * Derives sugar from calorie, protein, fat, carbohydrate and fiber; both failure cases show
     * message 1 and return null.
     */
    fun calculateSugar(): BigDecimal? {
        uiState.value.editingStrings.run {
            val nowNutrition = this.nowNutrition
            val sugar = sugarCalculatorUseCase.invoke(
                calorie = nowNutrition.calorie,
                protein = nowNutrition.protein,
                fat = nowNutrition.fat,
                carbohydrate = nowNutrition.carbohydrate,
                fiber = nowNutrition.fiber
            )
            if (sugar == SugarCalculatorUseCase.invalidParam) {
                _uiState.value = uiState.value.copy(
                    alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_1,
                )
                return null
            }
            if (sugar < BigDecimal.ZERO) {
                _uiState.value = uiState.value.copy(
                    alertDialogMessage = R.string.feature_txt_calculation_error_not_enter_1,
                )
                return null
            }
            return sugar
        }
    }

    /**
     * Going from Salt to Sodium recomputes the sodium text from salt, rounded HALF_UP to a whole
     * number (a conversion giving 393.5 becomes "394"). Going back recomputes salt from the sodium
     * text without rounding.
     */
    fun changeShowSaltType() {
        uiState.value.nowShowSaltType.let { before ->
            // 変わる先
            val after = when (before) {
                ShowType.Salt -> ShowType.Sodium
                ShowType.Sodium -> ShowType.Salt
            }
            // 塩の値とナトリウムの値を計算
            val saltValue = uiState.value.editingStrings.sodiumValue
            val nowNutrition = uiState.value.editingStrings.nowNutrition
            val (calculatedNutrition, sodiumValue) = when (before) {
                ShowType.Salt -> {
                    // salt value -> Na value
                    val value = nowNutrition.salt
                    val calculatedValue =
                        calculateSaltValueToSodium(value).setScale(0, RoundingMode.HALF_UP)
                            .toString()
                    // Salt stays as entered; only the sodium text is refreshed.
                    Pair(
                        nowNutrition.copy(),
                        calculatedValue
                    )
                }
                ShowType.Sodium -> {
                    // Na value -> salt value
                    val value = saltValue
                    val calculatedValue = calculateSodiumValueToSalt(value).toString()

                    // Salt is overwritten with the converted value, while the sodium text is kept
                    // as typed.
                    Pair(
                        nowNutrition.copy(
                            salt = calculatedValue
                        ),
                        saltValue
                    )
                }
            }
            // update
            _uiState.value = uiState.value.copy(
                // 表示toggle
                nowShowSaltType = after,
                // 各種値
                editingStrings = uiState.value.editingStrings.copy(
                    nowNutrition = calculatedNutrition,
                    sodiumValue = sodiumValue,
                )
            )
        }
    }

    /**
     * A changeIntoSalt value of false asks the use case to convert a salt string into sodium.
     */
    private fun calculateSaltValueToSodium(saltValue: String): BigDecimal =
        saltNaCalculatorUseCase.invoke(
            changeIntoSalt = false,
            value = saltValue
        )

    private fun calculateSodiumValueToSalt(sodiumValue: String): BigDecimal =
        saltNaCalculatorUseCase.invoke(
            changeIntoSalt = true,
            value = sodiumValue
        )

    private fun initUiState(mealDetail: MealDetail?) {
        // Resetting first restores the Salt display type and clears any alert before the nutrition
        // is seeded.
        _uiState.value = UiState()
        val originalNutrition = mealDetail?.nutrition ?: generateEmptyNutrition()
        initNutritionValue(originalNutrition)
    }

    private fun initNutritionValue(newNutrition: Nutrition) {
        // Rounds the sodium to a whole number, as changeShowSaltType does, so 12.5 becomes "13"
        // and 12.4 becomes "12".
        val sodiumValue = calculateSaltValueToSodium(newNutrition.salt).setScale(
            0,
            RoundingMode.HALF_UP
        ).toString()
        _uiState.value = uiState.value.copy(
            editingStrings = uiState.value.editingStrings.copy(
                nowNutrition = newNutrition,
                sodiumValue = sodiumValue
            )
        )
    }
}
