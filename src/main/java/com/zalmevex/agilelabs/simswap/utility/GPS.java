/*
 * Converts decimal-degree coordinates into EXIF rational text and gives the matching hemisphere
 * letters. convert drops the sign, which only latitudeRef and longitudeRef carry.
 */
package com.zalmevex.agilelabs.simswap.utility;

public class GPS {
    /**
     * Shared buffer reused by every convert call, which is why convert is synchronized.
     */
    private static StringBuilder coordinateBuilder = new StringBuilder(20);

    // Formats a coordinate as EXIF rationals: degrees/1,minutes/1,seconds*1000/1000
    public static final synchronized String convert(double coordinate) {
        // For example, 12.5 gives 12 degrees, 30.0 minutes and 0 seconds, returned as
        // "12/1,30/1,0/1000"; seconds are truncated to thousandths.
        double abs = Math.abs(coordinate);
        int degrees = (int) abs;
        double minutesValue = abs * 60.0d - degrees * 60.0d;
        int minutes = (int) minutesValue;
        int seconds = (int) ((minutesValue * 60.0d - minutes * 60.0d) * 1000.0d);
        coordinateBuilder.setLength(0);
        coordinateBuilder.append(degrees);
        coordinateBuilder.append("/1,");
        coordinateBuilder.append(minutes);
        coordinateBuilder.append("/1,");
        coordinateBuilder.append(seconds);
        coordinateBuilder.append("/1000");
        return coordinateBuilder.toString();
    }

    public static String latitudeRef(double latitude) {
        return latitude < 0.0d ? "S" : "N";
    }

    public static String longitudeRef(double longitude) {
        return longitude < 0.0d ? "W" : "E";
    }
}
