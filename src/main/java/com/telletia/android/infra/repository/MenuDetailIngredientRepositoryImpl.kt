/*
 * Holds three in-memory versions of an ingredient list for menu-detail editing: an original list
 * in a plain field, and an editing list and an edited list, each in a MutableLiveData. Setters and
 * getters copy lists with toList, so a caller's list object is never stored or handed back. Each
 * edit method reads the editing list, builds a new list and assigns it, and that assignment
 * notifies observers. Like any LiveData.value assignment, these edits must run on the main thread.
 * clearAll resets all three lists to null.
 */
package com.telletia.android.infra.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telletia.android.domain.model.Ingredient
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffApiResponse
import com.telletia.android.infra.api.response.meal.convertToHistoryFoodStuffApiResponse

class MenuDetailIngredientRepositoryImpl : MenuDetailIngredientRepository {

    /*
      注意：_originalIngredientListについて
      このクラス外からは参照だけにするため常にgetterを介して見せる
     */
    private var _originalIngredientList: List<HistoryFoodStuffApiResponse>? = null

    /*
     * 注意：_editedIngredientListについて
     * 値の設定は常にsetterを介して、別インスタンスにして行う
    */
    private val _editedIngredientList = MutableLiveData<List<HistoryFoodStuffApiResponse>?>(null)

    /*
     * 注意：_editingIngredientListについて
     * getterを通して常に別インスタンスを見せること
     */
    private val _editingIngredientList = MutableLiveData<List<HistoryFoodStuffApiResponse>?>(null)
    override val editingIngredientList: List<HistoryFoodStuffApiResponse>?
        get() = _editingIngredientList.value?.toList()
    /**
     * Returns the LiveData itself rather than a copy, so observers receive every reassignment made
     * by the edit methods below.
     */
    override val editingIngredientListAsLiveData: LiveData<List<HistoryFoodStuffApiResponse>?> get() = _editingIngredientList
    override val currentEditedListAsLiveData: LiveData<List<HistoryFoodStuffApiResponse>?> get() = _editedIngredientList
    override val originalIngredientList: List<HistoryFoodStuffApiResponse>?
        get() = _originalIngredientList?.toList() // 常に別インスタンスを見せる

    override fun setOriginalIngredientList(list: List<HistoryFoodStuffApiResponse>?) {
        _originalIngredientList = list?.toList() // list本体を絶対に見せない
    }

    override fun setEditingIngredientList(list: List<HistoryFoodStuffApiResponse>?) {
        _editingIngredientList.value = when (list) {
            null -> null
            else -> list.toList() // 絶対に参照を持ち続けない
        }
    }

    override fun setEditedIngredientList(list: List<HistoryFoodStuffApiResponse>?) {
        _editedIngredientList.value = list?.toList()
    }

    /**
     * Only the element at listIndex is replaced, and its sourceMenuId is not checked. For example,
     * with three items and listIndex 1, items 0 and 2 are kept and item 1 becomes the converted
     * ingredient. An out-of-range index still assigns an equal new list, and a null list stays
     * null.
     */
    override fun updateIngredientIntoEditingList(ingredient: Ingredient, listIndex: Int) {
        val currentList = _editingIngredientList.value
        _editingIngredientList.value = currentList?.mapIndexed { index, eating ->
            when {
                index == listIndex -> ingredient.convertToHistoryFoodStuffApiResponse()
                else -> eating
            }
        }
    }

    /**
     * When the editing list is null, this starts a one-item list. It is the only edit method that
     * can turn null into a list.
     */
    override fun addIngredientIntoEditingList(ingredient: Ingredient) {
        val currentList = _editingIngredientList.value
        _editingIngredientList.value = currentList
            ?.plus(ingredient.convertToHistoryFoodStuffApiResponse())
            ?: listOf(ingredient.convertToHistoryFoodStuffApiResponse()) // currentListがnullの場合
    }

    /**
     * The element at listIndex is removed only if its sourceMenuId equals the ingredient's. For
     * example, [A, B, C] with index 1 and B's id gives [A, C]. With a different id, nothing is
     * removed.
     */
    override fun deleteIngredientIntoEditingList(ingredient: Ingredient, listIndex: Int) {
        val currentList = _editingIngredientList.value
        _editingIngredientList.value = currentList?.filterIndexed { index, eating ->
            !(index == listIndex && eating.sourceMenuId == ingredient.sourceMenuId)
        }
    }

    override fun clearAll() {
        _originalIngredientList = null
        _editingIngredientList.value = null
        _editedIngredientList.value = null
    }
}
