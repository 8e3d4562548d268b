/*
 * Enumerates time windows, each carrying its length in milliseconds, for example WITHIN_ONE_HOUR =
 * 60 × 60 × 1000 = 3600000, with DEFAULT carrying 0.
 */
package com.cyvobex.location_module;

public enum LastKnownLocationTime {
    WITHIN_ONE_MINUTE(60000L),
    WITHIN_FIVE_MINUTE(300000L),
    WITHIN_FIFTEEN_MINUTE(900000L),
    WITHIN_ONE_HOUR(3600000L),
    WITHIN_24_HOUR(86400000L),
    DEFAULT(0);

    private final long durationMillis;

    LastKnownLocationTime(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public final long getDurationMillis() {
        return durationMillis;
    }
}
