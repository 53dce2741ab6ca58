/*
 * Drives an ingredient search screen that adds a chosen ingredient, with a gram amount, to one of
 * two editing lists held in repositories, picked by the IngredientInType given to init. Everything
 * the screen shows flows through one UiState StateFlow. One-shot signals such as a selection, an
 * alert or a delete prompt are set as fields and cleared by the matching consume call once
 * handled. The added list is fed from a repository Flow for MyMenuEditing or a LiveData observer
 * for MealDetail. init must come first: until then type is null and the add, update and delete
 * calls reach no repository.
 */
package com.telletia.android.presentation.feature.search

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.domain.usecase.FetchIngredientMealUseCase
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffApiResponse
import com.telletia.android.infra.api.response.meal.convertToIngredient
import com.telletia.android.infra.repository.MenuDetailIngredientRepository
import com.telletia.android.infra.repository.MyMenuRepository
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.FirebaseEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class IngredientSearchViewModel(
    private val fetchIngredientMealUseCase: FetchIngredientMealUseCase,
    private val myMenuRepository: MyMenuRepository,
    private val mealMenuDetailIngredientRepository: MenuDetailIngredientRepository,
    private val firebaseEvent: FirebaseEvent
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Page sent with each search; a new query restarts it at 1, while onUpdatePage sets it for the
     * current query.
     */
    private var _page = 0
    private var _currentQuery = ""
    private var latestIngredient: Ingredient? = null
    private var type: IngredientInType? = null
    /**
     * Maps the MealDetail editing list into the added list; a null list becomes empty.
     */
    private val nowAddedListObserver = Observer<List<HistoryFoodStuffApiResponse>?> {
        _uiState.value =
            uiState.value.copy(nowAddedList = it?.map {
                it.convertToIngredient()
            } ?: emptyList())
    }

    /**
     * Fields prefixed on, ask or alert are events: the screen acts on them and then calls the
     * matching consume method so they do not fire again.
     */
    data class UiState(
        val state: State = State.Idle,
        val isLoading: Boolean = false,
        val searchedList: List<Ingredient> = emptyList(),
        val nowAddedList: List<Ingredient> = emptyList(),
        val onSelectIngredient: Ingredient? = null,
        val onSelectAddedIngredient: Pair<Ingredient, Int>? = null,
        val onClearQuery: Boolean = false,
        @StringRes val alertDialogMessage: Int? = null,
        val askIngredientDelete: Triple<DialogInterface?, Ingredient, Int>? = null,
        val justRegisteredMenu: String? = null,
        val error: Pair<Throwable, String>? = null,
    )

    fun init(type: IngredientInType) {
        /**
         * Resetting drops any events and lists left from an earlier session before the new type is
         * applied.
         */
        _uiState.value = UiState()
        this.type = type
        if (type == IngredientInType.MyMenuEditing) {
            val nowArrangedMenu = myMenuRepository.getCurrentArrangeMyMenuAsFlow()
            viewModelScope.launch {
                // collectLatest runs in viewModelScope, so this collector ends when the ViewModel
                // is cleared.
                nowArrangedMenu.collectLatest {
                    _uiState.value =
                        uiState.value.copy(nowAddedList = it?.ingredientList ?: emptyList())
                }
            }
        } else if (type == IngredientInType.MealDetail) {
            val nowArrangedMenu = mealMenuDetailIngredientRepository.editingIngredientListAsLiveData
            // Observed again so that the reset state gets the current list; one observer at a time.
            nowArrangedMenu.removeObserver(nowAddedListObserver)
            nowArrangedMenu.observeForever(nowAddedListObserver)
        }
    }

    override fun onCleared() {
        // observeForever has no lifecycle owner, so the observer must be removed here by hand.
        mealMenuDetailIngredientRepository.editingIngredientListAsLiveData.removeObserver(nowAddedListObserver)
        super.onCleared()
    }

    fun consumeError() {
        _uiState.value = uiState.value.copy(error = null)
    }

    fun consumeClearQuery() {
        _uiState.value = uiState.value.copy(onClearQuery = false)
    }

    fun consumeSelectIngredient() {
        _uiState.value = uiState.value.copy(onSelectIngredient = null)
    }

    fun consumeSelectAddedIngredient() {
        _uiState.value = uiState.value.copy(onSelectAddedIngredient = null)
    }

    fun consumeAlertDialogMessage() {
        _uiState.value = uiState.value.copy(alertDialogMessage = null)
    }

    fun consumeAskIngredientDelete() {
        _uiState.value = uiState.value.copy(askIngredientDelete = null)
    }

    fun askDeleteIngredient(ingredient: Ingredient, listIndex: Int) {
        _uiState.value = uiState.value.copy(askIngredientDelete = Triple(null, ingredient, listIndex))
    }

    /**
     * In MealDetail only rows added after the original list are deletable: with 3 original items,
     * indices 0 to 2 give false and index 3 gives true; a null original list counts as 0.
     */
    fun decideCanDeleteIngredient(index: Int) =
        if (type == IngredientInType.MyMenuEditing) {
            true
        } else if (type == IngredientInType.MealDetail) {
            val originalSize = mealMenuDetailIngredientRepository.originalIngredientList?.size ?: 0
            index >= originalSize
        } else {
            false
        }

    fun onChangeIngredientGram(
        dialogInterface: DialogInterface,
        canDelete: Boolean,
        ingredient: Ingredient,
        listIndex: Int,
        gram: String
    ) {
        // "", "0" and unparsable text such as "abc" all count as zero, because a failed parse
        // falls back to 0f; "2.5" gives 2.5f.
        val gramFloat = if (gram.isNotEmpty() && (gram.toFloatOrNull() ?: 0f) != 0.0f) {
            gram.toFloat()
        } else {
            if (canDelete) {
                // Zero on a deletable row turns into a delete prompt that carries the dialog, so
                // the dialog stays open and is not dismissed here.
                _uiState.value = uiState.value.copy(askIngredientDelete = Triple(dialogInterface, ingredient, listIndex))
                return
            }
            // A row that cannot be deleted keeps its place with 0 grams instead.
            0f
        }
        if (type == IngredientInType.MyMenuEditing) {
            myMenuRepository.updateIngredientIntoArrangeMyMenu(
                ingredient.updateGram(gramFloat),
                listIndex
            )
        } else if (type == IngredientInType.MealDetail) {
            mealMenuDetailIngredientRepository.updateIngredientIntoEditingList(
                ingredient.updateGram(gramFloat),
                listIndex
            )
        }
        // The dialog is dismissed only after the repository update, whatever the type.
        dialogInterface.dismiss()
    }

    fun onDecideGram(gram: String): Boolean {
        return if (gram.isNotEmpty() && (gram.toFloatOrNull() ?: 0f) != 0.0f) {
            // Relies on onTapItem having set latestIngredient; without a prior tap this throws.
            val decidedIngredient = latestIngredient!!
            if (type == IngredientInType.MyMenuEditing) {
                myMenuRepository.addIngredientIntoArrangeMyMenu(
                    decidedIngredient.updateGram(gram.toFloat())
                )
            } else if (type == IngredientInType.MealDetail) {
                mealMenuDetailIngredientRepository.addIngredientIntoEditingList(
                    decidedIngredient.updateGram(gram.toFloat())
                )
            }
            // After adding, the search returns to Idle, results are cleared, the screen is told to
            // clear its query text, and the added name is reported.
            _uiState.value = uiState.value.copy(
                state = State.Idle,
                searchedList = emptyList(),
                onClearQuery = true,
                justRegisteredMenu = latestIngredient?.menuNameForSearch)
            _page = 0
            _currentQuery = ""
            true
        } else {
            // Zero or unreadable input leaves the ingredient unadded and shows an alert; false
            // tells the caller to keep its input open.
            _uiState.value = uiState.value.copy(alertDialogMessage = R.string.feature_error_input_zero)
            false
        }
    }

    fun onTapItem(ingredient: Ingredient) {
        _uiState.value = uiState.value.copy(onSelectIngredient = ingredient)
        latestIngredient = ingredient
    }

    fun onTapAddedItem(ingredient: Ingredient, index: Int) {
        _uiState.value = uiState.value.copy(onSelectAddedIngredient = Pair(ingredient, index))
    }

    fun onSearch(query: String) {
        // Repeating the same query keeps the page set by onUpdatePage; a new query starts again at
        // page 1.
        val isSameQuery = _currentQuery == query
        if (!isSameQuery) {
            _page = 1
            _currentQuery = query
        }
        // An empty query only resets the query fields and starts no fetch.
        if (query.isEmpty()) {
            return
        }

        viewModelScope.launch {
            try {
                // isLoading is cleared in finally, so it drops back to false after both success
                // and failure.
                _uiState.value = uiState.value.copy(isLoading = true, state = State.Search)
                val searchResult = fetchIngredientMealUseCase(_page, _currentQuery)
                _uiState.value = uiState.value.copy(searchedList = searchResult)
            } catch (e: Exception) {
                // Any failure is reported with the code E1601 until consumeError clears it.
                _uiState.value = uiState.value.copy(error = Pair(e, "E1601"))
            } finally {
                _uiState.value = uiState.value.copy(isLoading = false)
            }
        }
    }

    fun onUpdatePage(page: Int) {
        // The query is unchanged, so onSearch keeps this page and fetches it.
        _page = page
        onSearch(_currentQuery)
    }

    fun onDeleteIngredient(ingredient: Ingredient, listIndex: Int) {
        if (type == IngredientInType.MyMenuEditing) {
            myMenuRepository.deleteIngredientIntoArrangeMyMenu(ingredient, listIndex)
        } else if (type == IngredientInType.MealDetail) {
            mealMenuDetailIngredientRepository.deleteIngredientIntoEditingList(
                ingredient,
                listIndex
            )
        }
    }

    fun onClearKeyword() {
        // onSearch("") sets the page back to 1 when a query was active; the 0 set here only stays
        // when the query was already empty.
        _page = 0
        onSearch("")
    }
}
