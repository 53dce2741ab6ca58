/*
 * Builds a RegisterBarcodeRequest from a scanned menu and the meal slot and hands it to
 * BarcodeRepository. Only menuId is taken from the item, and timing goes out as the request's
 * type. Nothing is caught here, so repository errors reach the caller.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.ScannedMealItem
import com.telletia.android.infra.api.request.RegisterBarcodeRequest
import com.telletia.android.infra.repository.BarcodeRepository

class RegisterBarcodeUseCase(private val barcodeRepository: BarcodeRepository) {

    /**
     * Registers the scanned menu in the meal of mealDate and timing (meal type number).
     */
    suspend operator fun invoke(
        item: ScannedMealItem,
        mealDate: String,
        timing: String,
        percentage: String,
        hour: String
    ) {
        barcodeRepository.registerBarcodeMenu(
            RegisterBarcodeRequest(
                menuId = item.menuId,
                mealDate = mealDate,
                type = timing,
                percentage = percentage,
                hour = hour
            )
        )
    }
}
