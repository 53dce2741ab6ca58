/*
 * Declares holders for three nullable lists of foodstuff responses: original, editing and edited.
 * Each has a setter, and two of them can be observed as LiveData. Add, update and delete act on
 * the editing list, and clearAll resets the state.
 */
package com.telletia.android.infra.repository

import androidx.lifecycle.LiveData
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffApiResponse

interface MenuDetailIngredientRepository {
    val originalIngredientList: List<HistoryFoodStuffApiResponse>?
    fun setOriginalIngredientList(list: List<HistoryFoodStuffApiResponse>?)
    val editingIngredientList: List<HistoryFoodStuffApiResponse>?
    fun setEditingIngredientList(list: List<HistoryFoodStuffApiResponse>?)
    val currentEditedListAsLiveData: LiveData<List<HistoryFoodStuffApiResponse>?>
    val editingIngredientListAsLiveData: LiveData<List<HistoryFoodStuffApiResponse>?>

    fun clearAll()
    fun setEditedIngredientList(list: List<HistoryFoodStuffApiResponse>?)
    fun addIngredientIntoEditingList(ingredient: Ingredient)
    fun updateIngredientIntoEditingList(ingredient: Ingredient, listIndex: Int)
    /**
     * Update and delete take both the Ingredient and its index in the editing list, so callers
     * must track the position as well as the item.
     */
    fun deleteIngredientIntoEditingList(ingredient: Ingredient, listIndex: Int)
}
