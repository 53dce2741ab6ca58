/*
 * Deletes a saved my-menu entry through the meal repository, passing a null ID on as an empty
 * string.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.helpers.toDeferred
import com.telletia.android.infra.repository.MealRepository
import kotlinx.coroutines.CoroutineScope

/**
 * よく履歴削除
 *
 * @property mealRepository 食事リポジトリ
 * @property defaultScope デフォルトスコープ
 */
class DeleteMyMenuUseCase(
        private val mealRepository: MealRepository,
        private val defaultScope: CoroutineScope
) {

    /**
     * 実行
     *
     * @param myMenuId よく履歴ID
     */
    suspend operator fun invoke(myMenuId: String?) {
        // The repository result is turned into a Deferred in the injected defaultScope by
        // toDeferred.
        mealRepository.deleteMyMenu(myMenuId ?: "").toDeferred(defaultScope)
    }
}
