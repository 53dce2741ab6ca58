/*
 * Holds a taken image's URI path and whether it is marked for deletion.
 */
package com.telletia.android.meal.register.data.model

data class TakenImage(
    val uriPath: String,
    val willDelete: Boolean,
)
