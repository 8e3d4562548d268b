/*
 * Builds the HTTP header maps sent with API calls, taking the token, app name and other values
 * from the ReverificationSession companion and adding a freshly generated UUID as req-id.
 * buildHeaders returns the base set from buildBaseHeaders plus app version, store id and circle
 * code. Both methods pass the finished map through logHeaders before returning it. The class is a
 * singleton reached through INSTANCE.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ApiHeaders {
    public static final ApiHeaders INSTANCE = new ApiHeaders();

    private static String fixedSalt = "YOUR_FIXED_SALT";

    /**
     * Writes one debug line per header in the form "key, value". A null map is skipped, and any
     * exception thrown while logging is swallowed, so the caller still gets its headers.
     */
    private final void logHeaders(HashMap<String, String> headers) {
        if (headers == null) return;
        try {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                // The access token is masked so it never reaches the log.
                String value = "x-access-token".equals(key) ? "****" : entry.getValue();
                AppLogger.logDebug("Headers.....", key + ", " + value);
            }
        }catch (Exception ignored){

        }

    }

    /**
     * @param circleCode null uses the session's posCircle
     */
    public final HashMap<String, String> buildHeaders(String circleCode) {
        HashMap<String, String> h = new HashMap<>();
        ReverificationSession.Companion s = ReverificationSession.Companion;
        h.put("x-access-token", s.getToken());
        h.put("Content-Type", "application/json");
        h.put("appName", s.getAppName());
        h.put("appVersion", s.getAppVersion());
        h.put("User-Agent", "android");
        h.put("storeId", s.getStoreId());
        // A null argument falls back to the session's posCircle, so a caller overrides the circle
        // only by passing a non-null code.
        h.put("circleCode", circleCode != null ? circleCode : s.getPosCircle());
        // A new UUID is drawn on every call, so two requests built from the same session still
        // carry different req-id values.
        String requestId = UUID.randomUUID().toString();
        h.put("req-id", requestId);
        logHeaders(h);
        return h;
    }

    /** Calls buildHeaders with a null circle code when bit 0 of the mask is set. */
    public static HashMap buildHeadersDefault(ApiHeaders instance, String circleCode, int mask, Object marker) {
        // Only bit 0 is tested: a mask of 2 forwards circleCode unchanged, while 1 or 3 give 3 & 1
        // = 1, which passes null and so selects posCircle.
        return instance.buildHeaders((mask & 1) != 0 ? null : circleCode);
    }

    public final HashMap<String, String> buildBaseHeaders() {
        HashMap<String, String> h = new HashMap<>();
        ReverificationSession.Companion s = ReverificationSession.Companion;
        h.put("x-access-token", s.getToken());
        h.put("Content-Type", "application/json");
        h.put("appName", s.getAppName());
        h.put("User-Agent", "android");
        String requestId = UUID.randomUUID().toString();
        h.put("req-id", requestId);
        logHeaders(h);
        return h;
    }

    private ApiHeaders() {}

    public final String getFixedSalt() { return fixedSalt; }
}
