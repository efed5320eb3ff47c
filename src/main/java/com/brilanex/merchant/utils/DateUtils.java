package com.brilanex.merchant.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and unix times. Server times are epoch seconds.
 */
public class DateUtils {

    private static final String DATE_FORMAT = "dd MMM yyyy";
    private static final String TIME_FORMAT = "hh:mm a";

    /**
     * Values above this are milliseconds (1e11 s is the year 5138, 1e11 ms is 1973).
     */
    private static final long MILLIS_THRESHOLD = 100000000000L;

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * Date and time of an epoch-seconds value, e.g. "05 Mar 2024, 07:30 PM".
     */
    public static String parseDate(long seconds) {
        return format(DATE_FORMAT + ", " + TIME_FORMAT, seconds * 1000L);
    }

    /**
     * Time of day of a millisecond value, e.g. "07:30 PM".
     */
    public static String convertTimeStampToTime(long millis) {
        return format(TIME_FORMAT, millis);
    }

    /**
     * Date of an epoch-seconds value, e.g. "05 Mar 2024".
     */
    public static String getDate(long seconds) {
        return format(DATE_FORMAT, seconds * 1000L);
    }

    /**
     * Epoch seconds of the date.
     */
    public static long getUnixTime(Date date) {
        return date.getTime() / 1000L;
    }

    /**
     * Now, or today at 00:00 when startOfDay is true.
     */
    public static Date currentDate(boolean startOfDay) {
        Calendar calendar = Calendar.getInstance();
        if (startOfDay) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar.getTime();
    }

    /**
     * Epoch seconds of this moment the given number of days ago.
     */
    public static long getPreviousDateTimeStamp(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return getUnixTime(calendar.getTime());
    }

    /**
     * Date of a range end: epoch seconds, or the milliseconds a date picker gave.
     */
    public static String getDateFromTimeStamp(long timeStamp) {
        return format(DATE_FORMAT, timeStamp > MILLIS_THRESHOLD ? timeStamp : timeStamp * 1000L);
    }

    /**
     * Date text of a picked day; month is 0-based as in Calendar.
     */
    public static String getFormatedDateStringAnalytics(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return format(DATE_FORMAT, calendar.getTimeInMillis());
    }

    public static String getCurrentDate() {
        return format(DATE_FORMAT, System.currentTimeMillis());
    }
}
