package com.zalmevex.apblib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers of the history screens: dates from the date pickers, the 30-day windows around
 * them, and date strings turned from one pattern into another.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * The start of the given day; month counts from 0, as the date pickers give it.
     */
    public static Date getDate(int year, int month, int day) {
        return calendar(year, month, day).getTime();
    }

    /**
     * The given day moved by amount units of the Calendar field (for example DAY_OF_MONTH, -30).
     */
    public static Calendar getCustomDate(int year, int month, int day, int field, int amount) {
        Calendar calendar = calendar(year, month, day);
        calendar.add(field, amount);
        return calendar;
    }

    /**
     * Reads value with inPattern and writes it with outPattern. A value that does not match
     * inPattern is returned as it is; null gives "".
     */
    public static String getFormattedDateString(String inPattern, String outPattern, String value) {
        if (value == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(outPattern, Locale.ENGLISH).format(date);
        } catch (ParseException | IllegalArgumentException e) {
            return value;
        }
    }

    /**
     * The time of day of a date string, as getFormattedDateString does it.
     */
    public static String getFormattedTimeString(String inPattern, String outPattern, String value) {
        return getFormattedDateString(inPattern, outPattern, value);
    }

    /**
     * The date that value gives under pattern; a value that does not match throws.
     */
    public static Date getMyDate(String value, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
    }

    /**
     * Reads a "yyyy-MM-dd HH:mm:ss" server time (UTC); null when it can't be read.
     */
    public static Date convertToDate(String value) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date written with pattern in the named time zone ("IST", "EST" ...); "" for null.
     */
    public static String formatDateToString(Date date, String pattern, String timeZone) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        if (timeZone != null) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(date);
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
