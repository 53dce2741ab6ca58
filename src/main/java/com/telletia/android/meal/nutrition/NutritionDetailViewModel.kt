/*
 * Backs a nutrition detail screen by holding a MyPageIndexResponse in LiveData, either passed in
 * directly or fetched by date, together with a loading flag and an info-tap event. Two convertInto
 * overloads turn this data into display values. One picks a single nutrient's summary for a meal
 * timing. The other filters registered meals by meal type and ranks them by one nutrient. The
 * getNutritionValue extension turns a meal's string field for a nutrient into a BigDecimal, which
 * both the zero filter and the ranking depend on.
 */
package com.telletia.android.meal.nutrition

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.math.BigDecimal

class NutritionDetailViewModel(
    private val repository: TelletiaRepository,
    private val firebaseEvent: FirebaseEvent
) : ViewModel(),
    LifecycleObserver {

    private val _onClickInfo = MutableLiveData<Unit>()
    val onClickInfo: LiveData<Unit> get() = _onClickInfo
    private val disposable = CompositeDisposable()
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading


    private val _myPageIndex = MutableLiveData<MyPageIndexResponse>()
    val myPageIndex: LiveData<MyPageIndexResponse> get() = _myPageIndex

    fun convertInto(
        from: MyPageIndexResponse,
        mealTimingNumber: Int,
        nutrition: NutritionInfo
    ): NutrientSummary? {
        // Returns null when no summary for the timing carries this nutrient.
        return from.toSummaryNutrientList(mealTimingNumber).firstOrNull { it.nutrition == nutrition }
    }

    fun init(myPageIndexResponse: MyPageIndexResponse) {
        // postValue allows calling from any thread; observers receive the value later on the main
        // thread.
        _myPageIndex.postValue(myPageIndexResponse)
    }

    fun onClickInfo(nutritionId: String) {
        _onClickInfo.postValue(Unit)
        // The tapped nutrient id is sent as the event's parameter.
        firebaseEvent.sendEventButtonTap("show_more_nutrition_info", nutritionId)
    }


    fun init(date: String) {
        // The loading flag goes true on subscribe and false in doFinally after either outcome.
        // Errors are only logged, so myPageIndex keeps any earlier value.
        repository.myPageIndex(DataCenter.getUserId().toString(), date)
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .subscribeBy(
                onSuccess = { _myPageIndex.postValue(it) },
                onError = { Timber.e(it) }
            ).addTo(disposable)
    }

    fun convertInto(
        from: List<RegisteredMealResponse>,
        by: Int,
        nutrition: NutritionInfo
    ): List<RegisteredMealResponse> {
        // With by equal to MealTiming.All.number every meal passes; otherwise meals are matched on
        // the string form, e.g. by 2 keeps mealTypeNumber "2". Meals whose value is zero, "-" or
        // "Tr" are dropped, and the rest are ordered largest first.
        return from
            .filter { if (by == MealTiming.All.number) true else it.mealTypeNumber == by.toString() }
            .filter { it.getNutritionValue(nutrition) > BigDecimal.valueOf(0) }
            .sortedByDescending { it.getNutritionValue(nutrition) }

    }
}

/**
 * A null field falls back to "-" and so reads as zero. Any other non-numeric string makes the
 * BigDecimal constructor throw NumberFormatException.
 */
fun RegisteredMealResponse.getNutritionValue(nutrition: NutritionInfo): BigDecimal {
    val str: String = when (nutrition) {
        NutritionInfo.Calorie -> this.calorie
        NutritionInfo.Protein -> this.protein
        NutritionInfo.Fat -> this.lipid
        NutritionInfo.Carbohydrate -> this.carbohydrate
        NutritionInfo.Sugar -> this.availableCarbohydrate
        NutritionInfo.Fiber -> this.fiber
        NutritionInfo.Salt -> this.saltAmount
        NutritionInfo.VitaminA -> this.vitaminA
        NutritionInfo.VitaminD -> this.vitaminD
        NutritionInfo.VitaminE -> this.vitaminE
        NutritionInfo.VitaminB1 -> this.vitaminB1
        NutritionInfo.VitaminB2 -> this.vitaminB2
        NutritionInfo.VitaminB6 -> this.vitaminB6
        NutritionInfo.VitaminB12 -> this.vitaminB12
        NutritionInfo.VitaminC -> this.vitaminC
        NutritionInfo.Kalium -> this.kalium
        NutritionInfo.Calcium -> this.calcium
        NutritionInfo.Magnesium -> this.magnesium
        NutritionInfo.Iron -> this.iron
        NutritionInfo.SaturatedFat -> this.saturatedFat
        NutritionInfo.Cholesterol -> this.cholesterol
        NutritionInfo.N3FattyAcid -> this.n3FattyAcid
        NutritionInfo.N6FattyAcid -> this.n6FattyAcid
        NutritionInfo.Folate -> this.folate
        NutritionInfo.Molybdenum -> this.molybdenum
        NutritionInfo.Selenium -> this.selenium
        NutritionInfo.Copper -> this.copper
        NutritionInfo.Zinc -> this.zinc
        NutritionInfo.Phosphorus -> this.phosphorus
    } ?: "-"

    // "-" (no data) and "Tr" (trace amount) count as zero
    return BigDecimal(if (str == "-" || str == "Tr") "0" else str)
}
