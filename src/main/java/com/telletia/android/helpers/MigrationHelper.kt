/*
 * Returns the date saved under PREF_DATE_AT_CLICK_ADD, or today's date from SimpleDateFormatUtils
 * when nothing is stored.
 */
package com.telletia.android.helpers

import android.content.Context
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.common.SimpleDateFormatUtils

class MigrationHelper(private val context: Context) {
    val dateStr: String
        get() {
            return PreferenceUtils.getString(context, "PREF_DATE_AT_CLICK_ADD") ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD()
        }
}
