/*
 * Reports whether the app runs as an instant app and caches the answer against the application
 * context it was computed for. The method is synchronized, so the two cache fields are read and
 * replaced together.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppChecker {
    private static Context cachedContext;
    private static Boolean cachedIsInstantApp;

    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context context2 = cachedContext;
        if (context2 != null) {
            Boolean bool = cachedIsInstantApp;
            // The cache is used only for the identical application context object; any other
            // context recomputes the answer and overwrites the cache.
            if (bool != null && context2 == applicationContext) {
                return bool;
            }
        }
        // Cleared first, so an unexpected exception below leaves a null answer and the next call
        // recomputes.
        cachedIsInstantApp = null;
        if (PlatformVersion.isAtLeastO()) {
            cachedIsInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            // older platforms: detect the instant apps runtime by its class being loadable
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedIsInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedIsInstantApp = Boolean.FALSE;
            }
        }
        cachedContext = applicationContext;
        return cachedIsInstantApp.booleanValue();
    }
}
