/*
 * Supports the PFC edit screen by converting between grams, calories and percentages, and by
 * checking that the percentages sum to 100. Reset and update taps become one-shot Unit events and
 * tracked button taps.
 */
package com.telletia.android.goal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.R
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.presentation.feature.util.FirebaseEvent
import java.math.BigDecimal

class PfcEditViewModel(private val firebaseEvent: FirebaseEvent) : ViewModel() {

    private val _alert = MutableLiveData<Alert>()

    private val _onReset = MutableLiveData<Unit>()

    private val _onUpdate = MutableLiveData<Unit>()

    val alert: LiveData<Alert> get() = _alert

    val onReset: LiveData<Unit> get() = _onReset

    val onUpdate: LiveData<Unit> get() = _onUpdate

    /**
     * Total calorie implied by protein: grams × 100 / percentage × 4. For example, 100 g at "20"
     * gives 10000 / 20 × 4 = 2000. A percentage of 0 makes the division throw ArithmeticException.
     */
    fun getCalorieByProtein(proteinGram: String, proteinPercentage: String): BigDecimal {
        return proteinGram.toBigDecimal()
            .times(BigDecimal.valueOf(100))
            .div(proteinPercentage.toBigDecimal())
            .times(BigDecimal.valueOf(4))
    }

    /**
     * Grams for a new percentage: base ÷ kcal per gram × percentage ÷ 100. Kotlin's BigDecimal
     * division keeps the base's scale with HALF_EVEN, so 2000 ÷ 9 = 222, × 30 = 6660, ÷ 100 = 67.
     */
    fun getEndValue(base: BigDecimal, newPercentage: Int, type: NutritionInfo): BigDecimal {
        return (base / BigDecimal.valueOf(when (type) {
            NutritionInfo.Fat -> 9
            NutritionInfo.Carbohydrate, NutritionInfo.Protein -> 4
            else -> -1
        }.toLong())).times(BigDecimal.valueOf(newPercentage.toLong()))
            .div(BigDecimal.valueOf(100))
    }

    /**
     * Only the exact text "100" passes after "%" is removed; "100.0" posts the alert.
     */
    fun isEqualTo100(percentageText: String): Boolean {
        return if (percentageText.replace("%", "") == "100") {
            true
        } else {
            _alert.value = Alert(Alert.Type.AlertDialog, R.string.check_for_pfc_rate_sum)
            false
        }
    }

    fun onReset() {
        _onReset.postValue(Unit)
        firebaseEvent.sendEventButtonTap("reset_on_pfc_edit_screen")
    }

    fun onUpdate() {
        _onUpdate.postValue(Unit)
        firebaseEvent.sendEventButtonTap("setting_on_pfc_edit_screen")
    }
}
