/*
 * Reads flags from the google_ads_flags shared preferences of the Google Play services remote
 * context. The constructor leaves prefs null if no remote context comes back or if any Throwable
 * is thrown. Each getter then falls back to a default: the boolean and float getters return false
 * and 0.0f, and the string getter returns the value passed in.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class GoogleAdsFlags {

    private SharedPreferences prefs;

    public GoogleAdsFlags(Context context) {
        SharedPreferences sharedPreferences = null;
        try {
            // Any Throwable from this lookup is swallowed below, and prefs ends up null.
            Context remoteContext = GooglePlayServicesUtilLight.getRemoteContext(context);
            if (remoteContext != null) {
                // Mode 0 is Context.MODE_PRIVATE.
                sharedPreferences = remoteContext.getSharedPreferences("google_ads_flags", 0);
            }
            this.prefs = sharedPreferences;
            return;
        } catch (Throwable th) {
        }
        this.prefs = null;
    }

    public final boolean getBooleanFlag(String key, boolean value) {
        try {
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences == null) {
                return false;
            }
            // A missing key, or one stored with another type, yields false here rather than the
            // value argument.
            return sharedPreferences.getBoolean(key, false);
        } catch (Throwable th) {
        }
        return false;
    }

    final float getFloatFlag(String key, float value) {
        try {
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences == null) {
                return 0.0f;
            }
            return sharedPreferences.getFloat(key, 0.0f);
        } catch (Throwable th) {
        }
        return 0.0f;
    }

    final String getStringFlag(String key, String value) {
        try {
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences != null) {
                // An absent key returns the caller's value.
                return sharedPreferences.getString(key, value);
            }
        } catch (Throwable th) {
        }
        return value;
    }
}
