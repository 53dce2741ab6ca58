/*
 * Holds five non-null String values for a request: menuId, mealDate, type, percentage and hour.
 */
package com.telletia.android.infra.api.request

data class RegisterBarcodeRequest(
    val menuId: String,
    val mealDate: String,
    val type: String,
    val percentage: String,
    val hour: String
)
