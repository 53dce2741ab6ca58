/*
 * Receives a picked date, formats it to a string and passes it to the activity's view model along
 * with the screen shown at that moment.
 */
package com.telletia.android.ui.activity.login

import com.telletia.android.interface_.SelectedCallback
import com.telletia.android.util.common.SimpleDateFormatUtils
import java.util.Date

internal class DateSelectedCallback(private val activity: MainActivity) : SelectedCallback {
    override fun onSelected(date: Date) {
        val strDate = SimpleDateFormatUtils.stringFromDateyyyyMMdd(date)
        activity.viewModel.onChangeDate(strDate, activity.currentScreen)
    }
}
