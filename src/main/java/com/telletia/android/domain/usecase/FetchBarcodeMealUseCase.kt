/*
 * Looks up a scanned barcode through the repository and turns the response into a
 * MealItemWithBarcode, mapping each returned menu to a ScannedMealItem; a response without menus
 * is thrown as BarcodeScanThrowable instead of being returned.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.MealItemWithBarcode
import com.telletia.android.domain.model.ScannedMealItem
import com.telletia.android.infra.api.response.ReadBarcodeResponse
import com.telletia.android.infra.repository.BarcodeRepository

class FetchBarcodeMealUseCase(
    private val barcodeRepository: BarcodeRepository,
) {
    suspend operator fun invoke(barcode: String): MealItemWithBarcode {
        val res = barcodeRepository.readBarcode(barcode)
        // A null menu list is treated as a failed scan, and the response message is carried into
        // the thrown error.
        if (res.menus == null) {
            throw BarcodeScanThrowable(message = res.message!!)
        } else {
            return res.intoMealItemWithBarcode(barcode = barcode)
        }
    }
}

private fun ReadBarcodeResponse.intoMealItemWithBarcode(barcode: String): MealItemWithBarcode {
    val menuList = menus?.map {
        // The image uses img and falls back to sourceImageUrl only when img is an empty string;
        // isSharedMenu is true only for the value 1.
        ScannedMealItem(
            menuId = it.restaurantMenuId,
            mealStoreName = it.storeName,
            mealName = it.name,
            mealImage = it.img.ifEmpty { it.sourceImageUrl },
            isSharedMenu = it.isSharedMenu == 1
        )
    }
    return MealItemWithBarcode(
        barcode = barcode,
        scannedMealItems = menuList
    )
}
