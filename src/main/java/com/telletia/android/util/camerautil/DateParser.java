/*
 * Converts dates to and from the pattern yyyy-MM-dd HH:mm:ss.SSSZ in UTC, so CameraIntentHelper
 * can keep them as bundle strings. A null date gives null, and a null or unparseable string also
 * gives null instead of throwing.
 */
package com.telletia.android.util.camerautil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateParser {

    public static final TimeZone utc = TimeZone.getTimeZone("UTC");

    public static String dateToString(Date date) {
        if (date == null) {
            return null;
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
        df.setTimeZone(utc);
        return df.format(date);
    }

    public static Date stringToDate(String dateString) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
            df.setTimeZone(utc);
            return df.parse(dateString);
        } catch (ParseException | NullPointerException ignore) {
            return null;
        }
    }
}
