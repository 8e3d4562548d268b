/*
 * Formats signed coordinates for DMS-style output. The ref methods pick the hemisphere letter from
 * the sign, and convert() writes the unsigned magnitude as rational degree, minute and
 * thousandths-of-second parts.
 */
package com.zalmevex.agilelabs.prepaid.utils;

public class GPS {

    /**
     * One builder is shared by every call, so convert() holds the class lock while it resets and
     * fills it.
     */
    private static StringBuilder sb = new StringBuilder(20);

    public static String latitudeRef(double latitude) {
        // Zero and negative zero are not below 0.0, so both give "N"; longitudeRef likewise gives
        // "E".
        return latitude < 0.0d ? "S" : "N";
    }

    public static String longitudeRef(double longitude) {
        return longitude < 0.0d ? "W" : "E";
    }

    /**
     * convert latitude into DMS (degree minute second) format. For instance<br/>
     * -79.948862 becomes<br/>
     * 79/1,56/1,55903/1000<br/>
     * It works for latitude and longitude<br/>
     */
    public static final String convert(double latitude) {
        // Casts truncate instead of rounding. For 79.948862, the fraction becomes 56.93172
        // minutes, then 55.9032 seconds, and finally 55903 thousandths.
        synchronized (GPS.class) {
            latitude = Math.abs(latitude);
            final int degree = (int) latitude;
            latitude *= 60;
            latitude -= (degree * 60.0d);
            final int minute = (int) latitude;
            latitude *= 60;
            latitude -= (minute * 60.0d);
            final int second = (int) (latitude * 1000.0d);

            sb.setLength(0);
            sb.append(degree);
            sb.append("/1,");
            sb.append(minute);
            sb.append("/1,");
            sb.append(second);
            sb.append("/1000");
            return sb.toString();
        }
    }
}
