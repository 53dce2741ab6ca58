/*
 * Keeps the my-menu being arranged in a MutableStateFlow that starts as null, so collectors get
 * the latest menu and each later replacement. Every ingredient edit builds a new ingredient list
 * from the current value, emits a copy made by copyByIngredientList, and logs the result as JSON.
 * tryEmit on a MutableStateFlow never suspends and returns true. A value equal to the current one
 * is not delivered again.
 */
package com.telletia.android.infra.repository

import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.domain.model.MyMenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

class MyMenuRepositoryImpl : MyMenuRepository {
    private val _myMenu = MutableStateFlow<MyMenu?>(null)

    override fun setCurrentArrangeMyMenu(arrangeMyMenu: MyMenu): Boolean {
        return _myMenu.tryEmit(arrangeMyMenu)
    }

    override fun getCurrentArrangeMyMenuAsFlow(): Flow<MyMenu?> {
        return _myMenu
    }

    override fun clearMyMenu() {
        _myMenu.tryEmit(null)
    }

    override fun addIngredientIntoArrangeMyMenu(
        ingredient: Ingredient
    ) {
        // A menu must be set first, because the !! throws when the current menu is null. A null
        // ingredient list becomes a one-item list; otherwise the ingredient is appended.
        val ingredientList = if (_myMenu.value!!.ingredientList == null) {
            // マイメニュー新規で作成するとき
            listOf(ingredient)
        } else {
            // 既にマイメニューの材料が1つ以上登録されているとき
            (_myMenu.value!!.ingredientList!! + ingredient)
        }

        _myMenu.tryEmit(_myMenu.value?.copyByIngredientList(ingredientList))
        Timber.i(ApiClient.jsonConverter.adapter(MyMenu::class.java).toJson(_myMenu.value))
    }

    override fun updateIngredientIntoArrangeMyMenu(ingredient: Ingredient, listIndex: Int) {
        // Replaces the item at listIndex only when its sourceMenuId matches the ingredient's, so a
        // mismatch or a bad index leaves the list as it was. With no menu set, null is emitted
        // again.
        val ingredientList = _myMenu.value?.ingredientList?.mapIndexed { index, eating ->
            when {
                index == listIndex && eating.sourceMenuId == ingredient.sourceMenuId -> {
                    ingredient
                }
                else -> eating
            }
        }
        _myMenu.tryEmit(_myMenu.value?.copyByIngredientList(ingredientList))
        Timber.i(ApiClient.jsonConverter.adapter(MyMenu::class.java).toJson(_myMenu.value))
    }

    override fun deleteIngredientIntoArrangeMyMenu(ingredient: Ingredient, listIndex: Int) {
        // Drops the item at listIndex only when the ids match. For example, [A, B] with index 0
        // and A's id gives [B].
        val ingredientList = _myMenu.value?.ingredientList?.filterIndexed { index, eating ->
            !(index == listIndex && eating.sourceMenuId == ingredient.sourceMenuId)
        }
        _myMenu.tryEmit(_myMenu.value?.copyByIngredientList(ingredientList))
        Timber.i(ApiClient.jsonConverter.adapter(MyMenu::class.java).toJson(_myMenu.value))
    }
}
