/*
 * Lists the two kinds of barcode report request, each carrying a raw string value.
 */
package com.telletia.android.presentation.feature.barcode

enum class BarcodeRequestType(val rawType: String) {
    New("新規"),
    Correct("訂正")
}
