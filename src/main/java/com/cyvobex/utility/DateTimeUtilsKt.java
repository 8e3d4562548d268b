/*
 * String and Date conversion helpers built on SimpleDateFormat with the default locale, creating a
 * new formatter on each call. Failures do not throw: formatting gives "", parsing gives null, and
 * conversion returns its input unchanged.
 */
package com.cyvobex.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimeUtilsKt {
    public static final String asString(Date date, String parseFormat) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(parseFormat, "parseFormat");
        try {
            // A pattern that cannot be used throws here, and the catch below turns that into an
            // empty string.
            String strFormat = new SimpleDateFormat(parseFormat, Locale.getDefault()).format(date);
            Intrinsics.checkNotNullExpressionValue(strFormat, "{\n        SimpleDateForm…ult()).format(this)\n    }");
            return strFormat;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Example: text written as yyyy-MM-dd, with fromFormat yyyy-MM-dd and toFormat dd/MM/yyyy,
     * comes back reordered as dd/MM/yyyy, while text that fails the strict check comes back as
     * given.
     */
    public static final String convertDateFormat(String dateText, String fromFormat, String toFormat) {
        Intrinsics.checkNotNullParameter(dateText, "<this>");
        Intrinsics.checkNotNullParameter(fromFormat, "fromFormat");
        Intrinsics.checkNotNullParameter(toFormat, "toFormat");
        // The strict check runs first, so toDate below is reached only for text that parses
        // without leniency.
        if (isDateStringProperlyFormatted(dateText, fromFormat)) {
            try {
                Date date = toDate(dateText, fromFormat);
                Intrinsics.checkNotNull(date);
                return asString(date, toFormat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dateText;
    }

    public static final boolean isDateStringProperlyFormatted(String dateText, String dateFormat) {
        Intrinsics.checkNotNullParameter(dateText, "<this>");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // Non-lenient parsing rejects out-of-range fields, such as a month of 13 that a lenient
        // formatter would roll into the next year.
        simpleDateFormat.setLenient(false);
        try {
            simpleDateFormat.parse(dateText);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static final Date toDate(String dateText, String currentFormat) {
        Intrinsics.checkNotNullParameter(dateText, "<this>");
        Intrinsics.checkNotNullParameter(currentFormat, "currentFormat");
        try {
            // An empty text gives the current date and time rather than null.
            return (dateText.length() == 0) ? new Date() : new SimpleDateFormat(currentFormat, Locale.getDefault()).parse(dateText);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
