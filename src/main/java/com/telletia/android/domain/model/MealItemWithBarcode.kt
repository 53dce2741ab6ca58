package com.telletia.android.domain.model

/**
 * Pairs a barcode string with a nullable list of scanned meal items.
 */
data class MealItemWithBarcode (
    val barcode: String,
    val scannedMealItems: List<ScannedMealItem>?
)
