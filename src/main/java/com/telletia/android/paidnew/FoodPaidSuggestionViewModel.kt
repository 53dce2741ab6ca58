/*
 * Holds three LiveData streams for the food suggestion screens: the registered menus and two
 * nutrient basis responses. Each post method forwards its argument with postValue, and observers
 * read the matching read-only property.
 */
package com.telletia.android.paidnew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu
import com.telletia.android.infra.api.response.BaseNutrientResponse

class FoodPaidSuggestionViewModel : ViewModel() {
    /**
     * Each MutableLiveData is private and exposed only as LiveData, so only the post methods here
     * can change it.
     */
    private val _registered_menu : MutableLiveData<List<FoodSuggestionMenu>> = MutableLiveData()
    val registeredMenu : LiveData<List<FoodSuggestionMenu>> = _registered_menu
    private val _nutrient_basis1day : MutableLiveData<BaseNutrientResponse> = MutableLiveData()
    val nutrientBasis1Day : LiveData<BaseNutrientResponse> = _nutrient_basis1day
    private val _nutrient_basis : MutableLiveData<BaseNutrientResponse> = MutableLiveData()
    val nutrientBasis : LiveData<BaseNutrientResponse> = _nutrient_basis

    /**
     * postValue may be called from any thread; if several posts arrive before the main thread
     * runs, observers see only the last one.
     */
    fun postNutrientBasis(nutrientBasis: BaseNutrientResponse) {
        _nutrient_basis.postValue(nutrientBasis)
    }

    fun postNutrientBasis1Day(nutrientBasis1Day: BaseNutrientResponse) {
        _nutrient_basis1day.postValue(nutrientBasis1Day)
    }

    fun postRegisteredMenu(registeredMenu: List<FoodSuggestionMenu>) {
        _registered_menu.postValue(registeredMenu)
    }
}
