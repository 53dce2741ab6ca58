/*
 * Holds an alert's kind, Toast or AlertDialog, plus optional message, parameter, string message
 * and title.
 */
package com.telletia.android.domain.model

data class Alert(
    val type: Type,
    val message: Int? = null,
    val messageParam: String = "",
    val messageStr: String = "",
    val title: String = ""
) {
    enum class Type{
        Toast, AlertDialog
    }
}
