package unnamed;

import android.os.PersistableBundle;

public final class PersistableBundleUtils {
    /**
     * Writes the boolean under key, replacing any earlier value for that key.
     */
    public static void putBoolean(PersistableBundle persistableBundle, String key, boolean value) {
        persistableBundle.putBoolean(key, value);
    }
}
