/*
 * Formats, parses and compares calendar dates, mostly as yyyyMMdd strings, with helpers for
 * Japanese display text, chart axis labels and birthday validation. The formatting methods build a
 * fresh SimpleDateFormat from a FormatPattern on each call. All of them use the default locale
 * except getDateTodayYYYYMMDD, which uses DataCenter's locale. Comparisons either render both
 * sides as yyyyMMdd strings or parse both back to midnight Dates, and several helpers read the
 * current time through getNewDate. Parse failures in the string-to-date and string-to-string
 * helpers become RuntimeException, while getAge and getHourMinutesPair log the failure and return
 * zero values.
 */
package com.telletia.android.util.common;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.util.DataCenter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.LocalDate;

import timber.log.Timber;

public class SimpleDateFormatUtils {

    /**
     * format pattern of SimpleDateFormat
     * if additional pattern is needed, please add it.
     */
    public enum FormatPattern {
        YYYYMMDD("yyyyMMdd"),
        YYYYMMDD_SLUSH("yyyy/MM/dd"),
        HH("HH"),
        /**
         * Lower-case mm means minutes, not month, which is why getCurrentHourMinutes reads the
         * minute with it.
         */
        MM("mm"),
        SLUSH_MMDD("MM/dd"),
        YYYY("yyyy"),
        SLUSH_MD("M/d"),
        SLUSH_MDD("M/dd"),
        /**
         * Format produced by getPostFormatFromDate and getDateTime, and parsed by
         * getYyyyMMddFromPostFormat.
         */
        YYYYMMDDHHMMSS("yyyy-MM-dd HH:mm:ss"),
        JP_YYYYMD("yyyy年M月d日"),
        JP_MMDDE("MM月dd日 (E)"),
        YYYYMMDD_DOT("yyyy.MM.dd"),
        /**
         * Has no separator; getXAxisIntervalArray splits the four characters into MM/dd itself.
         */
        MMDD("MMdd");

        private final String format;

        FormatPattern(String format) {
            this.format = format;
        }

        public String getString() {
            return format;
        }
    }

    /**
     * Returns a Calendar in the default time zone, set to the given instant.
     */
    public static Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
    /**
     * True when birthString differs from the yyyyMMdd of the day 14 days from now, so only that
     * exact date yields false.
     */
    public static boolean diffWithAfter2WDayFromToday(String birthString) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(getMaxAfter2WFromTodayL());
        return !stringFromDateyyyyMMdd(date.getTime()).equals(birthString);
    }

    /**
     * Returns true when timeMS is 0, which is treated as no date, or when its yyyyMMdd differs
     * from monthDays. monthDays must be a full yyyyMMdd string to ever match.
     */
    public static boolean diffWithBirthday(long timeMS, String monthDays) {
        Calendar date = Calendar.getInstance();
        if (timeMS == 0L) {
            return true;
        }
        date.setTimeInMillis(timeMS);
        return !stringFromDateyyyyMMdd(date.getTime()).equals(monthDays);
    }
    /**
     * Same check, against the millisecond value stored under the BIRTH_TIME_MILLS preference key.
     */
    public static boolean diffWithBirthday(Context context, String monthDays) {
        Calendar date = Calendar.getInstance();
        long birthTimeMillis =  PreferenceUtils.getLong(context, "BIRTH_TIME_MILLS");
        if (birthTimeMillis == 0L) {
            return true;
        }
        date.setTimeInMillis(birthTimeMillis);
        return !stringFromDateyyyyMMdd(date.getTime()).equals(monthDays);
    }
    /**
     * True unless compareDate equals today's yyyyMMdd rendered in DataCenter's locale.
     */
    public static boolean diffWithToday(String compareDate) {
        return !getDateTodayYYYYMMDD().equals(compareDate);
    }
    /**
     * Counts whole years from a yyyyMMdd birth date: the year difference, minus one if today's
     * day-of-year is before the birth day-of-year. Example: birth 20000315 on 2024-03-10 gives 24,
     * and day 70 is before day 75, so the result is 23. An unparsable string is logged and gives
     * 0.
     */
    public static int getAge(String birth) {
        Calendar now = Calendar.getInstance();
        Calendar birth_date = Calendar.getInstance();

        SimpleDateFormat birthFormat = new SimpleDateFormat(FormatPattern.YYYYMMDD.getString(), Locale.getDefault());
        Date date = null;
        try {
            date = birthFormat.parse(birth);
        } catch (ParseException e) {
            Timber.e(e.getMessage());
        }
        if (date == null) return 0;
        birth_date.setTime(date);
        birth_date.set(birth_date.get(Calendar.YEAR),
                birth_date.get(Calendar.MONTH),
                birth_date.get(Calendar.DAY_OF_MONTH));
        int age = now.get(Calendar.YEAR) - birth_date.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth_date.get(Calendar.DAY_OF_YEAR)){
            age--;
        }
        return age;
    }

    /**
     * Shifts a yyyyMMdd date by one day forward or back, and Calendar handles month and year
     * rollover. Example: 20240301 with isNext false gives 20240229. An unparsable string throws
     * RuntimeException.
     */
    public static String getCalculateDate(String inputDate, boolean isNext) {
        Calendar date = Calendar.getInstance();
        DateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDD.getString(), Locale.getDefault());
        try {
            date.setTime(simpleDateFormat.parse(inputDate));
            date.add(Calendar.DATE, isNext ? 1 :  -1);
        } catch (ParseException e) {
            throw new RuntimeException("ParseException invalid format: " + inputDate);
        }
        return simpleDateFormat.format(date.getTime());
    }

    /**
     * Returns the current hour as two-digit 24-hour text, such as 09.
     */
    public static String getCurrentHour() {
        Date d = getNewDate();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.HH.getString(), Locale.getDefault());
        return simpleDateFormat.format(d);
    }
    /**
     *
     * @return Integer: hour, min
     */
    public static Pair<Integer, Integer> getCurrentHourMinutes() {
        Date d = getNewDate();
        SimpleDateFormat simpleDateFormatHHmm =
                new SimpleDateFormat(FormatPattern.HH.getString(), Locale.getDefault());
        SimpleDateFormat simpleDateFormatmm =
                new SimpleDateFormat(FormatPattern.MM.getString(), Locale.getDefault());

        // Both fields come from the single Date d, so hour and minute belong to the same instant.
        // Integer.valueOf drops leading zeros, so 09 and 05 become 9 and 5.
        return new Pair<>(Integer.valueOf(simpleDateFormatHHmm.format(d)),
                Integer.valueOf(simpleDateFormatmm.format(d)));
    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss. A date on any other day keeps its own time of day; for
     * example, a midnight Date gives 2024-03-01 00:00:00.
     */
    public static String getDateTime(@NonNull Date selectedDate) {
        /**
         * 現在日付の場合は現在時刻を使う
         */
        Pair<String, String> dateTodayNYesterDay = getDateTodayNYesterday();
        // Only the yyyyMMdd part is compared, so any time on today matches.
        if (stringFromDateyyyyMMdd(selectedDate).equals(dateTodayNYesterDay.first)) {
            selectedDate = getNewDate();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDDHHMMSS.getString(), Locale.getDefault());
        return simpleDateFormat.format(selectedDate);
    }

    public static String getDateTimeSlush() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDD_SLUSH.getString(), Locale.getDefault());
        return simpleDateFormat.format(getNewDate());
    }
    /**
     * Both values come from one Calendar, so they stay consistent even across midnight.
     * Subtracting a day rolls over months and years: 20240101 pairs with 20231231.
     */
    public static Pair<String, String> getDateTodayNYesterday() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getNewDate());
        Date dtToday = cal.getTime();
        cal.add(Calendar.DATE, -1);
        Date dtYesterday = cal.getTime();
        return new Pair<>(stringFromDateyyyyMMdd(dtToday),
                stringFromDateyyyyMMdd(dtYesterday));
    }

    public static String getDateTodayYYYYMMDD() {
        // Uses DataCenter's locale, while the strings it is compared against elsewhere come from
        // default-locale formatters.
        SimpleDateFormat dateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDD.getString(), DataCenter.getLocale());
        return dateFormat.format(getNewDate());
    }

    /**
     * Pads a single-digit number with a leading 0, so 7 gives 07 and 12 stays 12. A negative digit
     * such as -5 has length 2 and is left alone.
     */
    public static String getDay0Padding(int day) {
        String result = String.valueOf(day);
        if (result.length() == 1) {
            result = String.format("%s%s", "0", day);
        }
        return result;
    }

    /**
     * Pads a one-character day string, so 3 becomes 03. Empty and longer strings are returned
     * unchanged.
     */
    public static String getDayFromStr(@NonNull String month) {
        String result = month;
        if (month.length() == 1) {
            result = String.format("%s%s", "0", month);
        }
        return result;
    }

    /**
     * Splits HHmm text into hour and minute; for example, 0930 gives (9, 30). Null gives (0, 0).
     * Text shorter than four characters or containing non-digits also gives (0, 0), after logging.
     */
    public static Pair<Integer, Integer> getHourMinutesPair(@Nullable String iHHmm) {
        if (iHHmm == null) return new Pair<>(0,0);
        try {
            return new Pair<>(Integer.valueOf(iHHmm.substring(0,2)),
                    Integer.valueOf(iHHmm.substring(2,4)));
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }

        return new Pair<>(0,0);
    }

    public static String getJpDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getJpDayOfWeek(calendar);
    }

    /**
     * Converts yyyyMMdd to MM月dd日 (E). E is rendered in the default locale, so the weekday's
     * language follows the device.
     */
    public static String getMMddEJapFromString(String strDate) {
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDD.getString(), Locale.getDefault());
            SimpleDateFormat dateFormat = new SimpleDateFormat(FormatPattern.JP_MMDDE.getString(), Locale.getDefault());
            Date date = simpleDateFormat.parse(strDate);
            return dateFormat.format(date);
        } catch (ParseException e) {
            throw new RuntimeException("ParseException invalid format:" + strDate);
        }
    }

    /**
     * Returns epoch millis for 23:59:59 on the day 14 days from now. Milliseconds are not cleared,
     * so they keep the value from the current time.
     */
    public static Long getMaxAfter2WFromTodayL() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE,  14);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns epoch millis for 23:59:59 today, with milliseconds likewise left from the current
     * time.
     */
    public static Long getMaxDateL() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTimeInMillis();
    }
    /**
     * @return String 09 or 12
     */
    public static String getMonthFromStr(@NonNull String month) {
        String result = month;
        // Only a single character is padded; for example, 9 becomes 09.
        if (month.length() == 1) {
            result = String.format("%s%s", "0", month);
        }
        return result;
    }

    /**
     * Supplies the current time for several helpers here.
     */
    public static Date getNewDate() {
        return new Date();
    }
    /**
     * Returns the current date and time plus 90 days.
     */
    public static Date getNewTargetDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, 90);
        return calendar.getTime();
    }

    public static String getPostFormatFromDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDDHHMMSS.getString(), Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String getStringFromDate(Date date, FormatPattern pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern.getString(), Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Parses the four-digit year of now to an int, such as 2024.
     */
    public static int getThisYear() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.YYYY.getString(), Locale.getDefault());
        return Integer.valueOf(simpleDateFormat.format(SimpleDateFormatUtils.getNewDate()));
    }

    /**
     * Builds a header from a year prefix shown only outside the current year, a today or yesterday
     * marker, an unpadded M/d and the weekday. Examples: 2023/1/5 (木) for a past year, or 今日
     * followed by M/d and the weekday for today. strDate must be yyyyMMdd, or RuntimeException is
     * thrown.
     */
    public static String getTitleDate(String strDate)
    {
        Date basicDate = stringToDate(strDate);
        Calendar calendarDay = Calendar.getInstance();
        calendarDay.setTime(basicDate);
        return String.format("%s%s%s %s",
                getYearIfNotThisYear(stringToDate(strDate)),
                stringAddStrTodayOrYesterDay(stringToDate(strDate)),
                stringFromDateMdSlush(basicDate),
                getJpDayOfWeek(calendarDay)
        );
    }

    /**
     * Returns x-axis labels for the count days ending at date.
     * Every interval-th day gets an "MM/dd" label, the others an empty string.
     */
    public static List<String> getXAxisIntervalArray(int count, int interval, Date date) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DateFormat dateFormat = new SimpleDateFormat(FormatPattern.MMDD.getString(), Locale.getDefault());
        int intervalIndex = 0;
        for (int i = 0; i < count; i++) {
            // The first step moves back count-1 days so the last label falls on date itself; every
            // later step advances one day.
            calendar.add(Calendar.DATE, i == 0 ? -count + 1 : 1);
            String dateString = dateFormat.format(calendar.getTime());
            // intervalIndex counts down from interval and is refilled when it reaches 0, so labels
            // fall on positions 0, interval, 2*interval and so on. Example: count 5, interval 2
            // and date Jan 10 give 01/06, empty, 01/08, empty, 01/10.
            intervalIndex = intervalIndex > 0 ? intervalIndex : interval;
            if (dateString == null) continue;
            if (intervalIndex == interval) {
                list.add(String.format("%s/%s", dateString.substring(0, 2), dateString.substring(2, 4)));
            } else {
                list.add("");
            }
            intervalIndex--;
        }
        return list;
    }
    /**
     * Returns the year with a trailing slash, such as 2023/, only when it differs from the current
     * year; otherwise it returns an empty string.
     */
    public static String getYearIfNotThisYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        if (year == getThisYear()) {
            return "";
        } else {
            return String.format("%s/", year);
        }
    }

    /**
     * Reduces yyyy-MM-dd HH:mm:ss to yyyyMMdd; for example, 2024-03-01 08:15:00 gives 20240301.
     * Unparsable input throws RuntimeException.
     */
    public static String getYyyyMMddFromPostFormat(String postFormat) {
        try {
            DateFormat dateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDDHHMMSS.getString(), Locale.getDefault());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDD.getString(), Locale.getDefault());
            Date date = dateFormat.parse(postFormat);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            throw new RuntimeException("ParseException invalid format:" + postFormat);
        }
    }

    /**
     * True when the date is strictly after 1899-12-31. The parts are padded into yyyyMMdd and
     * parsed; for example, 1900, 1, 1 gives 19000101, which passes.
     */
    private static boolean isAfter19000101(int iYear, int iMonth, int iDayOfMonth) {
        String strDate = stringFormateBirth(
                CaloUtils.convertToString(Integer.valueOf(iYear)),
                CaloUtils.convertToString(Integer.valueOf(iMonth)),
                CaloUtils.convertToString(Integer.valueOf(iDayOfMonth)));
        Date dtBirth = stringToDate(strDate);
        Date dt18991231 = stringToDate("18991231");
        Boolean isBeforeDt = dt18991231.before(dtBirth);
        return isBeforeDt;
    }

    /**
     * @param iYear     int (Maybe: 1999, 2000, ..)
     * @param iMonth    int (Maybe: 1 - 12)
     * @param iDayOfMonth   int (Maybe: 1 - 31)
     * @return true if the date is today or before today
     **/
    private static boolean isBirthDateBeforeToday(int iYear, int iMonth, int iDayOfMonth) {
        // Sets today to midnight, so any earlier calendar day compares as before.
        Calendar calToday = Calendar.getInstance();
        calToday.set(Calendar.HOUR_OF_DAY, 0);
        calToday.set(Calendar.MINUTE, 0);
        calToday.set(Calendar.SECOND, 0);
        calToday.set(Calendar.MILLISECOND, 0);

        // dateToday is a separate snapshot. birthCal is the same Calendar object, so the snapshot
        // must be taken before its fields are overwritten.
        Date dateToday = calToday.getTime();
        Calendar birthCal = calToday;
        birthCal.set(Calendar.YEAR, iYear);
        //Calendar.Month: JAN  = 0
        birthCal.set(Calendar.MONTH, iMonth - 1);
        birthCal.set(Calendar.DAY_OF_MONTH, iDayOfMonth);
        Date dateBirthday = birthCal.getTime();

        // A birthday on today equals midnight today and so is not before it; the string comparison
        // below accepts that case.
        if (dateBirthday.before(dateToday)) return true;

        String strDate = stringFromDateyyyyMMdd(dateBirthday);
        String strToday = getDateTodayYYYYMMDD();
        if (strToday.equals(strDate)) return true;

        return false;
    }

    /**
     * @param birthday String yyyyMMdd
     * @return true if the date exists, is today or before today and is after 1899/12/31
     **/
    public static boolean isBirthDateValid(String birthday) throws Exception{
        // birthday needs at least eight leading digits. Shorter or non-numeric text throws from
        // substring or Integer.valueOf, and the throws clause passes that on.
        int iYear = Integer.valueOf(birthday.substring(0, 4));
        int iMonth = Integer.valueOf(birthday.substring(4, 6)) - 1 + 1;
        int iDayOfMonth = Integer.valueOf(birthday.substring(6, 8));
        try {
            // LocalDate.of rejects dates that do not exist, such as 20230229 or month 13. The
            // lenient SimpleDateFormat parsing used afterwards would instead roll them over.
            LocalDate.of(iYear, iMonth, iDayOfMonth);
        } catch (DateTimeException e) {
            return false;
        }
        // Both checks must hold: the date is no later than today and no earlier than 1900-01-01.
        boolean isBirthday = isBirthDateBeforeToday(iYear, iMonth, iDayOfMonth);
        boolean isAfter1900 = isAfter19000101(iYear, iMonth, iDayOfMonth);
        return isBirthday && isAfter1900;
    }

    /**
     * @param strDate yyyyMMdd
     * @return boolean is date today or in past
     */
    public static boolean  isPast(@NonNull String strDate) {
        // Both sides are parsed to midnight, so the comparison is by calendar day, and today
        // counts as past.
        Date date = stringToDate(strDate);
        Date dtToday = stringToDate(getDateTodayYYYYMMDD());
        return date.compareTo(dtToday) <= 0;
    }

    /**
     * @param strDate yyyyMMdd
     * @return boolean is today
     */
    public static boolean isToday(@NonNull String strDate) {
        // Two midnight Dates are equal only for the same calendar day.
        Date date = stringToDate(strDate);
        Date dtToday = stringToDate(getDateTodayYYYYMMDD());
        return date.equals(dtToday);
    }

    /**
     * Returns a marker with a trailing space: 今日 for today, 昨日 for yesterday, otherwise an empty
     * string.
     */
    public static String stringAddStrTodayOrYesterDay(@NonNull Date iDate) {
        Pair<String, String> pairTodayNYesterDay = SimpleDateFormatUtils.getDateTodayNYesterday();
        String strDate = stringFromDateyyyyMMdd(iDate);
        if (strDate.equals(pairTodayNYesterDay.first)) {
            return "今日 ";
        } else if (strDate.equals(pairTodayNYesterDay.second)) {
            return "昨日 ";
        }
        return "";
    }

    /**
     * Joins the year with a zero-padded month and day; for example, 1990, 5, 3 gives 19900503. The
     * year is not padded.
     */
    public static String stringFormateBirth(@NonNull String year,
                                            @NonNull String month,
                                            @NonNull String day) {
        String monthString = SimpleDateFormatUtils.getMonthFromStr(month);
        String dayString = SimpleDateFormatUtils.getDayFromStr(day);
        String birthDay = String.format("%s%s%s", year, monthString, dayString);
        return birthDay;
    }

    //yyyyMMdd からyyyy年M月d日の形式の文字列を返す
    public static String stringFromDateJpyyyyMMdd(String strDate) {
        try {
            DateFormat dateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDD.getString(), Locale.getDefault());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.JP_YYYYMD.getString(), Locale.getDefault());
            Date date = dateFormat.parse(strDate);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            throw new RuntimeException("ParseException invalid format:" + strDate);
        }
    }

    /**
     * The slash formats differ only in padding. For March 5, MM/dd gives 03/05, M/d gives 3/5 and
     * M/dd gives 3/05.
     */
    public static String stringFromDateMMddSlush(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.SLUSH_MMDD.getString(), Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String stringFromDateMdSlush(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.SLUSH_MD.getString(), Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String stringFromDateMddSlush(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.SLUSH_MDD.getString(), Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String stringFromDateyyyyMMdd(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                FormatPattern.YYYYMMDD.getString(), Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String stringFromDateyyyyMMddSlush(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDD_SLUSH.getString(), Locale.getDefault());
        return simpleDateFormat.format(date);
    }


    /**
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing.
     * Only a ParseException becomes RuntimeException.
     */
    public static Date stringToDate(String strDate, FormatPattern formatPattern) {
        DateFormat simpleDateFormat = new SimpleDateFormat(formatPattern.getString(), Locale.getDefault());
        try {
            return simpleDateFormat.parse(strDate);

        } catch (ParseException e) {
            throw new RuntimeException("ParseException invalid format: " + strDate);
        }
    }

    /**
     * Maps Calendar's DAY_OF_WEEK to a Japanese weekday in parentheses; for example, Sunday gives
     * (日).
     */
    public static String getJpDayOfWeek(Calendar calendar)
    {
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        switch (i) {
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
                throw new IllegalStateException("IllegalStateException, the value of week is " + i);
        }
    }

    /**
     * yyyyMMdd の文字列を Date に変換する
     */
    public static Date stringToDate(String strDate) {
        // Returns midnight of the day in the default time zone; the day comparisons in isPast and
        // isToday rely on this.
        DateFormat simpleDateFormat = new SimpleDateFormat(FormatPattern.YYYYMMDD.getString(), Locale.getDefault());
        try {
            return simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            throw new RuntimeException("ParseException invalid format: " + strDate);
        }
    }
}
