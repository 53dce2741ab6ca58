/*
 * Holds three versions of a meal's ingredient list in the repository: the fetched original, the
 * committed edited list (exposed as LiveData), and the working editing list that is mirrored into
 * uiState for display. setMealDetail must be called first; startGetIngredientListIfNeed then
 * either reuses lists already in the repository or fetches them. Edits go through
 * updateShowIngredientList, are committed with fixEditingIngredientList, or are discarded with
 * clearEditingData. clearData resets only the UI state and meal detail.
 */
package com.telletia.android.presentation.feature.meal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.usecase.FetchMenuFoodstuffUseCase
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffApiResponse
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffResponse
import com.telletia.android.infra.repository.MenuDetailIngredientRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MealMenuIngredientViewModel(
    private val fetchMenuFoodstuffUseCase: FetchMenuFoodstuffUseCase,
    private val repository: MenuDetailIngredientRepository,
) : ViewModel() {

    /**
     * Reflects whatever the repository holds as the committed list, so a commit is visible without
     * touching uiState.
     */
    val editedIngredientList: LiveData<List<HistoryFoodStuffApiResponse>?> =
        repository.currentEditedListAsLiveData

    private var _mealDetail: MealDetail? = null

    data class MealMenuIngredientUiState(
        val showIngredientListData: List<HistoryFoodStuffApiResponse>? = null,
        val ingredientListGetError: Boolean = false
    )
    private val _uiState: MutableStateFlow<MealMenuIngredientUiState> =
        MutableStateFlow(MealMenuIngredientUiState())
    val uiState: StateFlow<MealMenuIngredientUiState> = _uiState.asStateFlow()

    /**
     * The non-null list is copied with toList, so later changes to the caller's mutable list
     * cannot alter the stored one.
     */
    fun setEditedIngredientList(inputList: List<HistoryFoodStuffApiResponse>?) {
        if (inputList != null) {
            repository.setEditedIngredientList(inputList.toList())
        } else {
            repository.setEditedIngredientList(null)
        }
    }
    fun getOriginalIngredientList(): List<HistoryFoodStuffApiResponse>? {
        return repository.originalIngredientList
    }

    fun getEditingIngredientList(): List<HistoryFoodStuffApiResponse>? {
        return repository.editingIngredientList
    }
    /**
     * Commits the working list as is; unlike the setters, it makes no copy here.
     */
    fun fixEditingIngredientList() {
        repository.setEditedIngredientList(getEditingIngredientList())
    }
    /**
     * Keeps the repository's working list and uiState.showIngredientListData in step. Each gets
     * its own copy, and null clears both.
     */
    private fun setEditingIngredientList(inputList: List<HistoryFoodStuffApiResponse>?) {
        if (inputList != null) {
            repository.setEditingIngredientList(inputList.toList())
        } else {
            repository.setEditingIngredientList(null)
        }
        _uiState.value = uiState.value.copy(
            showIngredientListData = inputList?.toList()
        )
    }

    private fun setOriginalIngredientList(inputList: List<HistoryFoodStuffApiResponse>?) {
        if (inputList != null) {
            repository.setOriginalIngredientList(inputList.toList())
        } else {
            repository.setOriginalIngredientList(null)
        }
    }

    /**
     * The first call wins. Later calls are ignored until clearData sets _mealDetail back to null.
     * Clearing the repository stops lists from an earlier meal from being treated as already
     * fetched.
     */
    fun setMealDetail(mealDetail: MealDetail) {
        if (_mealDetail != null) return
        repository.clearAll()
        _mealDetail = mealDetail
    }

    fun startGetIngredientListIfNeed() {
        // Without a meal detail there is nothing to request, so the call does nothing.
        val mealDetail = _mealDetail ?: return
        // A non-null original list means a fetch already finished. The current working list is
        // shown instead of refetching, so unsaved edits are kept.
        if (getOriginalIngredientList() != null) {
            _uiState.value = uiState.value.copy(
                showIngredientListData = getEditingIngredientList()
            )
            return
        }
        searchIngredient(mealDetail)
    }

    private fun searchIngredient(mealDetail: MealDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The menu id is sent as the first or second argument depending on the kind of meal
                val retResponse: HistoryFoodStuffResponse =
                    if (mealDetail.adjustedTypeOfAmount == 2) {
                        // When adjustedTypeOfAmount is 2, the first argument is an empty string
                        // rather than null. A missing menu id becomes "" in every branch.
                        fetchMenuFoodstuffUseCase("", mealDetail.requestMenuId?.menuId() ?: "")
                    } else if (!mealDetail.myMenuId.isNullOrEmpty()) {
                        fetchMenuFoodstuffUseCase(null, mealDetail.requestMenuId?.menuId() ?: "")
                    } else {
                        fetchMenuFoodstuffUseCase(mealDetail.requestMenuId?.menuId() ?: "", null)
                    }
                // The repository writes and the uiState update run on the main dispatcher. Editing
                // is set last, so the displayed list is published after the original and edited
                // lists are stored.
                launch(Dispatchers.Main) {
                    setOriginalIngredientList(retResponse.data)
                    setEditedIngredientList(retResponse.data)
                    setEditingIngredientList(retResponse.data)
                }
            } catch (e: Exception) {
                // Only the error flag changes; any list already shown stays. A later successful
                // fetch does not reset this flag.
                _uiState.value = uiState.value.copy(
                    ingredientListGetError = true
                )
            }
        }
    }

    fun updateShowIngredientList(newList: List<HistoryFoodStuffApiResponse>) {
        setEditingIngredientList(inputList = newList)
    }

    fun clearEditingData() {
        // Discards working edits by reverting to the committed list. If the LiveData has no value
        // yet, the displayed list becomes null.
        setEditingIngredientList(editedIngredientList.value)
    }
    fun clearData() {
        // The repository lists are left untouched here; they are cleared by the next
        // setMealDetail.
        _uiState.value = MealMenuIngredientUiState()
        _mealDetail = null
    }

}
