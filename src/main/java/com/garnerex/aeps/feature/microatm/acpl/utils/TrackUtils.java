package com.garnerex.aeps.feature.microatm.acpl.utils;

/**
 * Reads the fields of track 2 equivalent data given as hex: PAN, separator (D or =), expiry date
 * (YYMM), service code (three digits), discretionary data.
 */
public class TrackUtils {

    private static int separator(String track2) {
        if (track2 == null) {
            return -1;
        }
        int index = track2.toUpperCase().indexOf('D');
        return index >= 0 ? index : track2.indexOf('=');
    }

    /** The card number, "" when there is no separator. */
    public static String getPan(String track2) {
        int index = separator(track2);
        return index < 0 ? "" : track2.substring(0, index);
    }

    /** YYMM, "" when too short. */
    public static String getExpDate(String track2) {
        int index = separator(track2);
        if (index < 0 || track2.length() < index + 5) {
            return "";
        }
        return track2.substring(index + 1, index + 5);
    }

    /** The three service code digits, "" when too short. */
    public static String getServiceCode(String track2) {
        int index = separator(track2);
        if (index < 0 || track2.length() < index + 8) {
            return "";
        }
        return track2.substring(index + 5, index + 8);
    }
}
