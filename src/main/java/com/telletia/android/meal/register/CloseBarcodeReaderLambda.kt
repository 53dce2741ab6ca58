/*
 * Records a button-tap analytics event named for closing the barcode reader, and does nothing
 * else.
 */
package com.telletia.android.meal.register

internal class CloseBarcodeReaderLambda(
    private val fragment: MealRegisterMainFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.firebaseEvent.sendEventButtonTap("barcode_reader_close")
    }
}
