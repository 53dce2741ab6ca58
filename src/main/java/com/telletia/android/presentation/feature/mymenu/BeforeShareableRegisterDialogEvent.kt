/*
 * Dialog events raised before share registration: one carries an empty-nutrition string, the other
 * signals a share notice.
 */
package com.telletia.android.presentation.feature.mymenu

sealed class BeforeShareableRegisterDialogEvent {
    class ExistEmptyNutrition(val emptyNutritionString: String) : BeforeShareableRegisterDialogEvent()
    object AttentionAboutShareNoticeDialog : BeforeShareableRegisterDialogEvent()
}
