/*
 * Forwards each scanned barcode string unchanged to the fragment's by-images view model, which
 * opens its result.
 */
package com.telletia.android.meal.register

internal class BarcodeScanResultLambda(
    private val fragment: MealRegisterMainFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.mealRegisterByImagesViewModel.openBarcodeScanResult(it)
    }
}
