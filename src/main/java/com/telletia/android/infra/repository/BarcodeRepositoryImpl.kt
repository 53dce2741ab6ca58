/*
 * Implements BarcodeRepository by forwarding each call to BarcodeApiService with the current user
 * id from DataCenter, converted to a String.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.BarcodeApiService
import com.telletia.android.infra.api.request.RegisterBarcodeRequest
import com.telletia.android.infra.api.response.ReadBarcodeResponse
import com.telletia.android.util.DataCenter

class BarcodeRepositoryImpl(
    private val barcodeApiService: BarcodeApiService
) : BarcodeRepository {

    override suspend fun readBarcode(barcode: String): ReadBarcodeResponse {
        // The user id is read again on every call, so a change in DataCenter applies to the next
        // request.
        return barcodeApiService.readBarcode(DataCenter.getUserId().toString(), barcode)
    }

    override suspend fun registerBarcodeMenu(request: RegisterBarcodeRequest) {
        barcodeApiService.registerMealWithBarcode(
            userId = DataCenter.getUserId().toString(),
            hour =  request.hour,
            mealDate =  request.mealDate,
            noMeal = "0",
            percentage = request.percentage,
            restaurantMenuId = request.menuId,
            type = request.type
        )
    }
}
