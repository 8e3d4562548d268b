/*
 * Date conversion helpers that move between epoch milliseconds, Date and Calendar objects, and
 * formatted strings. Parsing and formatting use SimpleDateFormat with Locale.ENGLISH, and several
 * patterns come from string resources through Resource.toString. Most formatting routes through
 * getDate(String, long), which treats a time of 0 as "no date" and returns an empty string. Parse
 * failures are swallowed and surface as null.
 */
package com.zalmevex.apblib.util;

import com.zalmevex.apblib.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    /**
     * An empty input or a parse failure yields "". A date that parses to exactly the epoch also
     * yields "", because getDate(String, long) treats 0 as unset.
     */
    public static String changeDateFormat(String dateFromServer, String inputPattern, String outputPattern) {
        Date date = !android.text.TextUtils.isEmpty(dateFromServer) ? getDateFromString(dateFromServer, inputPattern) : null;
        return date != null ? getDateFromMillis(date.getTime(), outputPattern) : "";
    }

    public static Calendar getCalendar(long timeInMillis) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    /**
     * The string goes through NumberUtils.toLong before formatting with the date_format_1 resource
     * pattern.
     */
    public static String getDate(String timeInMillis) {
        return getDate(Resource.toString(R.string.date_format_1), NumberUtils.toLong(timeInMillis));
    }
    /**
     * Returns null when parsing fails, and callers must check for it. Parsing uses the device's
     * default time zone.
     */
    public static Date getDateFromString(String dateFromServer, String inputPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf.parse(dateFromServer);
        } catch (Exception e) {
        }
        return date;
    }

    public static String getDateinString(String dateFromServer) {
        long dateInMillis;

        if (dateFromServer == null || dateFromServer.isEmpty()) {
            return "";
        } else {
            // A non-numeric string is not caught here and throws NumberFormatException.
            dateInMillis = Long.parseLong(dateFromServer);
        }
        Date milliSeconds = new Date(dateInMillis);
        SimpleDateFormat sdfDate = new SimpleDateFormat(Resource.toString(R.string.date_format_8), Locale.ENGLISH);
        String strDate = null;

        try {
            strDate = sdfDate.format(milliSeconds);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return strDate;

    }


    /**
     * toDays truncates toward zero, so an end 36 hours ahead gives 1 and one 36 hours behind gives
     * -1. An endDate of 0 is treated as unset and returns 0.
     */
    public static long getDaysDiff(long endDate) {
        if (endDate == 0) return 0;
        long todayInMillis = System.currentTimeMillis();
        long diffInMillis = endDate - todayInMillis;
        return TimeUnit.MILLISECONDS.toDays(diffInMillis);
    }
    public static long getDaysDiffFromPast(long endDate) {
        if (endDate == 0) return 0;
        long todayInMillis = System.currentTimeMillis();
        long diffInMillis = todayInMillis - endDate;
        return TimeUnit.MILLISECONDS.toDays(diffInMillis);
    }

    public static String getDate(long timeInMillis) {
        return getDate(Resource.toString(R.string.date_format_1), timeInMillis);
    }

    /**
     * Formats and then parses back with the same pattern, so any fields the pattern omits are
     * reset to their defaults. For example, a pattern without a time gives midnight. The result is
     * null if the round trip fails.
     */
    public static Date getFormattedDate(long timeInMillis) {
        String pattern = Resource.toString(R.string.date_format_4);
        String sdf = getDate(pattern, timeInMillis);
        SimpleDateFormat sdfWithMonthName = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Date date = null;
        try {
            date = sdfWithMonthName.parse(sdf);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * The month is zero-based, as in GregorianCalendar, so 0 is January. The result is local
     * midnight of that day.
     */
    public static long getTimeStamp(int year, int month, int date) {
        GregorianCalendar cal = new GregorianCalendar(year, month, date);
        cal.setTimeZone(Calendar.getInstance().getTimeZone());
        return cal.getTimeInMillis();
    }

    public static String getDate(String pattern, long timeInMillis) {
        if (timeInMillis == 0) return "";
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timeInMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(calendar.getTimeInMillis());
    }

    /**
     * There is no zero guard here, so 0 formats as the epoch instead of "".
     */
    public static String getFormattedDate(long timeInMillis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(timeInMillis);
    }

    /**
     * Calendar is lenient, so subtracting one year from 29 February 2024 gives 1 March 2023. A
     * zero time or a non-positive count returns the input unchanged.
     */
    public static long getDate(long timeInMillis, int yearCount) {
        if (timeInMillis == 0 || yearCount <= 0) return timeInMillis;
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - yearCount);
        return calendar.getTimeInMillis();
    }

    public static String getDateFromMillis(long timeInMillis, String pattern) {
        return getDate(pattern, timeInMillis);
    }
}
