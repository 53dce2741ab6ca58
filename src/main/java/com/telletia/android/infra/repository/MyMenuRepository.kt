/*
 * Declares a holder for the my-menu being arranged, observable as a Flow, with methods to set or
 * clear it and to add, replace or remove its ingredients by list index.
 */
package com.telletia.android.infra.repository

import com.telletia.android.domain.model.Ingredient
import com.telletia.android.domain.model.MyMenu

import kotlinx.coroutines.flow.Flow

interface MyMenuRepository {
    fun setCurrentArrangeMyMenu(arrangeMyMenu: MyMenu): Boolean

    fun getCurrentArrangeMyMenuAsFlow(): Flow<MyMenu?>

    fun clearMyMenu()

    fun addIngredientIntoArrangeMyMenu(ingredient: Ingredient)

    fun updateIngredientIntoArrangeMyMenu(ingredient: Ingredient, listIndex: Int)

    fun deleteIngredientIntoArrangeMyMenu(ingredient: Ingredient, listIndex: Int)
}
