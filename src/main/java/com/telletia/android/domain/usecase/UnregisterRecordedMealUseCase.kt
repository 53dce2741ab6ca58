/*
 * Exposes deletion of a recorded meal history entry as an Rx Completable by handing the id
 * straight to the meal repository.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.repository.MealRepository

import io.reactivex.Completable

class UnregisterRecordedMealUseCase(
    private val mealRepository: MealRepository
) {
    fun unregisterMealHistory(historyId: String): Completable {
        return mealRepository.deleteMealHistory(historyId)
    }
}
