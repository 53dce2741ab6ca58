/*
 * Converts between Date, Calendar, Long and date strings, using patterns from
 * SimpleDateFormatUtils.FormatPattern. A new SimpleDateFormat is built on every call, so no
 * formatter is shared between threads.
 */
package com.telletia.android.util

import com.telletia.android.util.common.SimpleDateFormatUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date型からYYYYMMDD形式のString型に変換する
 */
fun Date.formatYYYYMMDD(): String {
    // Formats with DataCenter.locale, while the two parsers below use the device default locale.
    val dateFormat =
        SimpleDateFormat(
            SimpleDateFormatUtils.FormatPattern.YYYYMMDD.getString(),
            DataCenter.locale
        )
    return dateFormat.format(this)
}

/**
 * String型からDate型に変換する
 */
@Throws(ParseException::class)
fun String.fromYYYYMMDDSlushToDate(): Date {
    // parse throws ParseException when the start of the string does not match the pattern; the !!
    // only covers its nullable platform return type.
    return SimpleDateFormat(
        SimpleDateFormatUtils.FormatPattern.YYYYMMDD_SLUSH.getString(),
        Locale.getDefault()
    ).parse(this)!!
}

/**
 * YYYYMMDD形式の文字列をDate型に変換する
 */
fun String.fromYYYYMMDDtoDate(): Date {
    return SimpleDateFormat(
        SimpleDateFormatUtils.FormatPattern.YYYYMMDD.getString(),
        Locale.getDefault()
    ).parse(this)!!
}

/**
 * Date型をCalendar型に変換する
 */
fun Date.toCalendar(locale: Locale): Calendar {
    // The locale picks the calendar system and week rules; the instant comes from this Date.
    val cal = Calendar.getInstance(locale)
    cal.time = this
    return cal
}

/**
 * Long型からDate型に変換する
 */
fun Long.toDate(): Date {
    return Date(this)
}
