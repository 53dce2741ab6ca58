/*
 * Identifies which place opened the image-selection dialog: the register screen or the register
 * bottom dialog.
 */
package com.telletia.android.presentation.feature.meal

enum class OpenSelectImageDialogFrom {
    FromRegisterScreen,
    FromRegisterBottomDialog
}
