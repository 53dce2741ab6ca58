/*
 * A dialog button listener that, whichever button is pressed, opens the system screen for allowing
 * exact alarms, started from the given fragment.
 */
package com.telletia.android.meal

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

private class ExactAlarmSettingsClickListener(val fragment: MealFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent().apply {
            action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        }
        fragment.startActivity(intent)
    }
}
