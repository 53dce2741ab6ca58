/*
 * Loads a menu's ingredients and saves them, with the name and memo being edited, as the
 * repository's current arrange menu. Ingredients come from the foodstuff use case, queried by self
 * menu id when set, otherwise by restaurant menu id. A failed fetch puts an error and code into
 * the UI state and logs it, leaving the repository untouched.
 */
package com.telletia.android.presentation.feature.mymenu

import android.content.Context
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffResponse
import com.telletia.android.infra.api.response.meal.convertToIngredient
import com.telletia.android.presentation.feature.R
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class InitMyMenuAction(
    private val myMenu: MyMenu,
    private val viewModel: ArrangeCreateMyMenuViewModel,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing is saved when loading returns null, meaning there was no id to query or the
        // fetch failed.
        loadIngredients()?.let { ingredients ->
            val updated = viewModel.uiState.value.myMenu
                .copyByIngredientList(ingredients)
                .copy(
                    name = viewModel.editingStrings.nowMenuName,
                    memo = viewModel.editingStrings.nowMemo,
                )
            viewModel.myMenuRepository.setCurrentArrangeMyMenu(updated)
        }
    }

    private suspend fun loadIngredients(): ArrayList<Ingredient>? {
        // With an empty self id, the restaurant id goes as the first argument and null as the
        // second; the self path below reverses this.
        if (myMenu.selfMenuId.isEmpty()) {
            val templateId = myMenu.restaurantMenuId
            if (templateId.isNullOrEmpty()) return null
            return try {
                viewModel.fetchMenuFoodstuffUseCase(
                    templateId,
                    null,
                ).toIngredients()
            } catch (e: Exception) {
                emitError("E1307", e)
                null
            }
        }
        // Self-menu lookup; its failures report E1306 rather than E1307.
        return try {
            viewModel.fetchMenuFoodstuffUseCase(
                null,
                myMenu.selfMenuId,
            ).toIngredients()
        } catch (e: Exception) {
            emitError("E1306", e)
            null
        }
    }

    private fun HistoryFoodStuffResponse.toIngredients(): ArrayList<Ingredient> =
        ArrayList(data.map { it.convertToIngredient() })

    private suspend fun emitError(code: String, e: Exception) {
        // The UI receives only a generic localized message paired with the code; the caught
        // exception goes only to the log.
        viewModel._uiState.emit(
            viewModel.uiState.value.copy(
                error = RuntimeException(
                    context.getString(R.string.feature_error_message)
                ) to code
            )
        )
        Timber.e(e)
    }
}
