/*
 * Declares suspending barcode operations: reading a barcode into a ReadBarcodeResponse and
 * registering a meal from a RegisterBarcodeRequest.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.request.RegisterBarcodeRequest
import com.telletia.android.infra.api.response.ReadBarcodeResponse

interface BarcodeRepository {
    suspend fun readBarcode(barcode: String): ReadBarcodeResponse
    suspend fun registerBarcodeMenu(request: RegisterBarcodeRequest)
}
