/*
 * Date picker callback that stores the chosen date in shared state and closes the picker, so the
 * step dialog then shows that date.
 */
package com.telletia.android.ui.fragment.exercise

import androidx.compose.runtime.MutableState

import java.util.Date

class StepsDateSelectedAction(
    private val selectedDate: MutableState<Date>,
    private val openSelectDateDialog: MutableState<Boolean>
) : (Date) -> Unit {

    override fun invoke(date: Date) {
        selectedDate.value = date
        openSelectDateDialog.value = false
    }
}
