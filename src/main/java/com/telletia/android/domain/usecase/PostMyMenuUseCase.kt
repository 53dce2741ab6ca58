/*
 * Sends a my menu request through MealRepository. It creates the menu when menuId is empty and
 * updates it otherwise, and it converts the repository result with toDeferred in the given scope
 * to return the response.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.helpers.toDeferred
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.meal.register.data.api.UpdateMyMenuRequest
import kotlinx.coroutines.CoroutineScope

class PostMyMenuUseCase(
    private val repository: MealRepository,
    private val scope: CoroutineScope
) {

    /**
     * Creates the my menu when the request has no menu id yet, else updates it.
     */
    suspend operator fun invoke(request: UpdateMyMenuRequest): RegisteredMealResponse =
        if (request.menuId.isEmpty()) {
            repository.createMyMenu(request).toDeferred(scope)
        } else {
            repository.updateMyMenu(request).toDeferred(scope)
        }
}
