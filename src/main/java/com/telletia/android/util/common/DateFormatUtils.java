/*
 * Formats and parses dates for display, graph axes and time-window checks, using SimpleDateFormat
 * instances that are created once with the device's default locale and then shared by every call.
 * The String-to-Date helpers wrap ParseException in a RuntimeException, so malformed input gives
 * an unchecked failure. getHourMinutesColonPair is different: it falls back to (0, 0). The
 * time-window helpers build values from a Calendar in the default time zone and compare epoch
 * milliseconds. The "today" and "yesterday" checks compare yyyyMMdd strings, or Dates parsed from
 * them, so the time of day is dropped before comparing.
 */
package com.telletia.android.util.common;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class DateFormatUtils {
    /**
     * Full timestamp with seconds; getDateFromString and every helper built on it expect input in
     * exactly this shape.
     */
    private static SimpleDateFormat formatyyyyMMddHHmmss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat formatyyyyMMddHHmmJap = new SimpleDateFormat("yyyy年MM月dd日 HH時mm分", Locale.getDefault());
    private static SimpleDateFormat formatyyyyMMddHyphen = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Compact day key shared by getDateT, dateFromString and stringFromDateyyyyMMdd, so values
     * produced and parsed by these methods round-trip.
     */
    private static SimpleDateFormat formatyyyyMMdd = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    private static SimpleDateFormat formatyyyyMMddSlush = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private static SimpleDateFormat formatyyyyMMddDot = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    private static SimpleDateFormat formatyyyyMMddESlush = new SimpleDateFormat("yyyy/MM/dd (E)", Locale.getDefault());
    private static SimpleDateFormat formatyyyy = new SimpleDateFormat("yyyy", Locale.getDefault());

    private static SimpleDateFormat formatMMddSlush = new SimpleDateFormat("MM/dd", Locale.getDefault());
    private static SimpleDateFormat formatMddSlush = new SimpleDateFormat("M/dd", Locale.getDefault());
    private static SimpleDateFormat formatYyyyMMddJap = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    private static SimpleDateFormat formatMMddJap = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    private static SimpleDateFormat formatMMddEJap = new SimpleDateFormat("MM月dd日 (E)", Locale.getDefault());
    /**
     * Always four digits, so the axis builders can split the result at index 2 to produce "MM/dd".
     */
    private static SimpleDateFormat formatMMdd = new SimpleDateFormat("MMdd", Locale.getDefault());


    private static SimpleDateFormat formatHHmmColon = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static SimpleDateFormat formatHHmm = new SimpleDateFormat("HHmm", Locale.getDefault());
    private static SimpleDateFormat formatHH = new SimpleDateFormat("HH", Locale.getDefault());
    private static SimpleDateFormat formatMM = new SimpleDateFormat("MM", Locale.getDefault());

    /**
     * Same pattern as formatyyyyMMddHHmmss but a separate instance, used only by
     * getPostFormatFromDate.
     */
    private static SimpleDateFormat formatPost = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


    public static Date getNewDate() { return new Date(); }

    public static String getDateTime() { return formatyyyyMMddHHmmss.format(getNewDate()); }

    /**
     * Today as yyyyMMdd; isToday and stringFromStrMMddJapForGraph parse this back, so both sides
     * of their comparison become midnight Dates.
     */
    public static  String getDateT() { return formatyyyyMMdd.format(getNewDate()); }

    public static String getCurrentHour() { return formatHH.format(getNewDate()); }

    public static long getCurrentTimeMills() { return getNewDate().getTime(); }

    public static String getHHmmColonStringFromDate(Date date) {
        return formatHHmmColon.format(date);
    }

    /**
     * Only the hour and minute come from the input; the date part is the formatter's default, so
     * only the clock fields of the result carry meaning.
     */
    public static Date getFormatHHmmColon(String str) {
        try {
            return formatHHmmColon.parse(str);
        } catch (ParseException ex) {
            throw new RuntimeException("ParseException invalid format: " + str);
        }
    }

    public static Date getFormatHHmm(String str) {
        try {
            return formatHHmm.parse(str);
        } catch (ParseException ex) {
            throw new RuntimeException("ParseException invalid format: " + str);
        }
    }

    public static String getHHmmStringFromDate(Date date) {
        return formatHHmm.format(date);
    }

    public static int getThisYear() {
        // Round-trips through the year-only formatter to get the current year as an int.
        return Integer.valueOf(formatyyyy.format(getNewDate()));
    }

    public static String getPostFormatFromDate(Date date) {
        return formatPost.format(date);
    }


    /**
     * Reformats "08:30" to "0830"; invalid input surfaces as the RuntimeException from
     * getFormatHHmmColon.
     */
    public static String getHHmmStringFormatPost(String str) {
        return formatHHmm.format(getFormatHHmmColon(str));
    }

    public static String getHHmmColonStringFromString(String str) {
        // Takes a full "yyyy-MM-dd HH:mm:ss" string and keeps only the clock part, e.g. "...
        // 14:05:30" gives "14:05".
        return formatHHmmColon.format(getDateFromString(str));
    }

    public static Date getDateFromString(String str) {
        try {
            return formatyyyyMMddHHmmss.parse(str);
        } catch (ParseException ex) {
            throw new RuntimeException("ParseException invalid format:" + str);
        }
    }

    /**
     * Overloaded with the Date-to-String version below; both use yyyyMMdd, so the two calls
     * round-trip a day key.
     */
    public static Date dateFromString(String str) {
        try {
            return formatyyyyMMdd.parse(str);
        }catch (ParseException ex) {
            throw new RuntimeException("ParseException invalid format: " + str);
        }
    }

    public static String dateFromString(Date date) { return formatyyyyMMdd.format(date); }

    public static Date getDateBefore1Month(@NonNull Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Goes back one month, then forward one day. For example, the 15th gives the 16th of the
        // previous month. From the 31st, when the previous month has 30 days, Calendar first
        // clamps to the 30th, and the added day then lands on the 1st of the original month.
        calendar.add(Calendar.MONTH, -1);
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        return calendar.getTime();
    }

    public static boolean isToday(@NonNull String date) {
        // Both sides become midnight Dates, so equality means the same calendar day; a string the
        // formatter cannot read throws RuntimeException.
        return dateFromString(date).equals(dateFromString(getDateT()));
    }


    /**
     * Make string from Date
     * @param date Date
     * @return 今日, 昨日 or ''
     */
    public static String stringAddStrTodayOrYesterDay(@NonNull Date date) {
        // Compared as yyyyMMdd strings, so any time on today's or yesterday's date matches; the
        // labels end with a space so they can be used as a prefix.
        Pair<String, String> dateStringPair = getDateTodayNYesterday();
        String value = stringFromDateyyyyMMdd(date);

        if (value.equals(dateStringPair.first)) {
            return "今日 ";
        } else if (value.equals(dateStringPair.second)) {
            return "昨日 ";
        } else {
            return "";
        }
    }

    public static String stringFromDateyyyyMMdd(Date date) {
        return formatyyyyMMdd.format(date);
    }

    public static String stringFromDateyyyyMMddSlush(Date date) {
        return formatyyyyMMddSlush.format(date);
    }

    public static String stringFromDateMMddSlush(Date date) {
        return formatMMddSlush.format(date);
    }

    /**
     * yyyyMMdd形式の文字列からグラフ描画用の文字列を作る e.g. 今日 (07月22日)
     * @param date String value
     * @return 今日 (07月22日) or 07月22日
     */
    public static String stringFromStrMMddJapForGraph(@NonNull String date) {
        Date dateFromStr = dateFromString(date);

        // Both values are midnight Dates parsed from yyyyMMdd, so equals is a same-day check.
        if (dateFromStr.equals(dateFromString(getDateT()))) {
            return String.format("今日 (%s)", formatMMddJap.format(dateFromStr));
        } else {
            return formatMMddJap.format(dateFromStr);
        }
    }

    public static String dateTimeFromString(Date date) { return formatyyyyMMddHHmmss.format(date); }

    public static String dateTimeJapFromString(Date date) { return formatyyyyMMddHHmmJap.format(date); }

    public static String getYyyyMMddESlushStringFromString(String str) {
        return formatyyyyMMddESlush.format(getDateFromString(str));
    }

    public static String getMMddJapFromString(String str) {
        try {
            Date date = formatyyyyMMdd.parse(str);
            return formatMMddJap.format(date);
        }catch (ParseException ex) {
            throw new RuntimeException("ParseException invalid format:" + str);
        }
    }

    public static String getYyyyMMddJapFromString(@NonNull Date date) {
        return formatYyyyMMddJap.format(date);
    }

    public static String getJpDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();

        // A default-zone Calendar is used, so the weekday follows the device time zone.
        calendar.setTime(date);

        return getJpDayOfWeek(calendar);
    }

    public static String getJpDayOfWeek(@NonNull Calendar calendar) {
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        // Maps DAY_OF_WEEK (1 for Sunday through 7 for Saturday) to a short Japanese label; the
        // default branch fires only for a value outside that range.
        switch (week) {
            case Calendar.SUNDAY:
                return "(日)";
            case Calendar.MONDAY:
                return "(月)";
            case Calendar.TUESDAY:
                return "(火)";
            case Calendar.WEDNESDAY:
                return "(水)";
            case Calendar.THURSDAY:
                return "(木)";
            case Calendar.FRIDAY:
                return "(金)";
            case Calendar.SATURDAY:
                return "(土)";
            default:
                throw new IllegalStateException("IllegalStateException, the value of week is " + week);
        }
    }

    public static Pair<Long, Long> getTimeMillsTodayNYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getNewDate());
        long first = calendar.getTimeInMillis();
        // first is now; second is the same wall-clock time two calendar days earlier, which is
        // usually 48 hours back.
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        long second = calendar.getTimeInMillis();

        return new Pair<>(first, second);
    }

    public static Pair<Long, Long> getWithin72HourTimeMills() {
        Calendar calendar = Calendar.getInstance();

        // Example at 15:20: adding 10 minutes gives 15:30, and that becomes the upper bound.
        calendar.add(Calendar.MINUTE, 10);
        long first = calendar.getTimeInMillis();
        // With the lenient Calendar, hour -72 means 72 hours before that day's midnight while
        // keeping the minutes, so 15:30 becomes 00:30 three days earlier; subtracting 10 minutes
        // then gives 00:20.
        calendar.set(Calendar.HOUR_OF_DAY, -72);
        calendar.add(Calendar.MINUTE, -10);
        long second = calendar.getTimeInMillis();

        // Returned earliest first, so isWithin72Hours reads first as the lower bound and second as
        // the upper bound.
        return new Pair<>(second, first);
    }

    public static Pair<String, String> getDateTodayNYesterday() {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(getNewDate());

        Date first = calendar.getTime();
        // Same clock time one day back; only the yyyyMMdd strings are returned, so the time is
        // discarded.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date second = calendar.getTime();

        return new Pair<>(stringFromDateyyyyMMdd(first), stringFromDateyyyyMMdd(second));
    }

    /**
     * x軸ラベル。intervalCountごとに日付(MM/dd)、それ以外は空文字
     * @return List of label
     */
    @NonNull
    public static List<String> getXAxisIntervalArray(int xLabelValueCount, int intervalCount) {
        // Example with xLabelValueCount 5 and intervalCount 2: the days run from four days ago to
        // today, and the result is "MM/dd", "", "MM/dd", "", "MM/dd". The last entry is today.
        List<String> xValueList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(getNewDate());

        int interval = 0;

        for (int loopIndex = 0; loopIndex < xLabelValueCount; loopIndex++) {
            int addAmount;

            // The first step jumps back count - 1 days, and each later step moves forward one day,
            // so exactly xLabelValueCount days end on today.
            if (loopIndex != 0) { addAmount = 1; } else { addAmount = -xLabelValueCount + 1;  }

            calendar.add(Calendar.DAY_OF_MONTH, addAmount);

            Date addDate = calendar.getTime();
            String value = formatMMdd.format(addDate);

            // The counter counts down and is refilled when it reaches zero, so a label appears
            // every intervalCount entries, starting with the first.
            if (interval <= 0) { interval = intervalCount; }

            if (value != null) {
                if (interval == intervalCount)
                    xValueList.add(String.format("%s/%s", value.substring(0, 2), value.substring(2, 4)));
                else
                    xValueList.add("");
                interval--;
            }
        }

        return xValueList;
    }

    public static String[] getXAxisArray(int xLabelValueCount) {
        List<String> xValueList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(getNewDate());

        // The loop is inclusive, so it yields xLabelValueCount + 1 labels, running from
        // xLabelValueCount days ago to today; e.g. 6 gives seven labels.
        for (int loopIndex = 0; loopIndex <= xLabelValueCount; loopIndex++) {
            int addAmount;

            if (loopIndex != 0) { addAmount = 1; } else { addAmount = -xLabelValueCount; }

            calendar.add(Calendar.DAY_OF_MONTH, addAmount);

            Date addDate = calendar.getTime();
            String value = formatMMdd.format(addDate);

            if (value != null)
                xValueList.add(String.format("%s/%s", value.substring(0, 2), value.substring(2, 4)));
        }

        return xValueList.toArray(new String[0]);
    }

    public static String[] getXAxisArrayForAWeek(int xLabelValueCount) {
        List<String> xValueList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(getNewDate());

        for (int loopIndex = 0; loopIndex <= xLabelValueCount; loopIndex++) {
            int addAmount;

            if (loopIndex != 0) { addAmount = 1; } else { addAmount = -xLabelValueCount; }

            calendar.add(Calendar.DAY_OF_MONTH, addAmount);

            Date addDate = calendar.getTime();
            String value = formatMMdd.format(addDate);

            if (value != null)
                xValueList.add(String.format("%s/%s", value.substring(0, 2), value.substring(2, 4)));
        }

        // Appends a trailing blank label, so the array holds xLabelValueCount + 2 entries.
        xValueList.add("");

        return xValueList.toArray(new String[0]);
    }

    public static Long getNewDateL() {
        Calendar calendar = Calendar.getInstance();

        // Today at 12:00:00; MILLISECOND is not set, so it keeps the current value.
        calendar.set(Calendar.HOUR_OF_DAY, 12);

        calendar.set(Calendar.MINUTE, 0);

        calendar.set(Calendar.SECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static Long getMaxDateL() {
        Calendar calendar = Calendar.getInstance();

        // Today at 23:59:59; the millisecond field still holds the current value.
        calendar.set(Calendar.HOUR_OF_DAY, 23);

        calendar.set(Calendar.MINUTE, 59);

        calendar.set(Calendar.SECOND, 59);

        return calendar.getTimeInMillis();
    }
    public static Long getMaxAfter2WFromTodayL() {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(new Date());

        // Moves 14 days ahead first, then pins the end of that day.
        calendar.add(Calendar.DAY_OF_MONTH, 14);

        calendar.set(Calendar.HOUR_OF_DAY, 23);

        calendar.set(Calendar.MINUTE, 59);

        calendar.set(Calendar.SECOND, 59);

        return calendar.getTimeInMillis();
    }

    /**
     * String to HH:mm colon Pair
     * @param time HH:mm
     * @return Pair parsed
     */
    public static Pair<Integer, Integer> getHourMinutesColonPair(@Nullable String time) {
        // A null input maps to (0, 0), the same as an unparsable one.
        if (time == null)
            return new Pair<>(0, 0);

        try {
            // "08:30" splits into "08" then "30", giving (8, 30). "8:30" fails because "8:" is not
            // a number.
            int hour = Integer.valueOf(time.substring(0, 2));
            int minute = Integer.valueOf(time.substring(3));

            return new Pair<>(hour, minute);
        } catch (Exception e) {
            Timber.e(e.getMessage());
            return new Pair<>(0, 0);
        }
    }

    public static boolean isWithin72Hours(@NonNull Date date) {
        Pair<Long, Long> within72HourTimeMills = getWithin72HourTimeMills();
        long dateTimeMills = date.getTime();

        // Inclusive on both ends of the window built by getWithin72HourTimeMills.
        return (dateTimeMills >= within72HourTimeMills.first && dateTimeMills <= within72HourTimeMills.second);
    }

    public static boolean isWithinPeriod(@NonNull String date, @NonNull String date2) {
        long currentTimeMills = Calendar.getInstance().getTimeInMillis();
        long scheduleTimeUsed = dateFromString(date2).getTime();
        long scheduleTimeEnded = dateFromString(date).getTime();

        // Both strings are yyyyMMdd midnights. The result is true when date falls on or after
        // date2 and is not later than the current time.
        return (scheduleTimeEnded >= scheduleTimeUsed && scheduleTimeEnded <= currentTimeMills);
    }
}
