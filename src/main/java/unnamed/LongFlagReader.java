/*
 * Reads a long flag by passing a LongPreferenceCallable, built from the preferences, key and
 * default, to SafeSupplier.a; if that call throws, the default is returned instead.
 */
package unnamed;

import android.content.SharedPreferences;

/** Reads and returns long flag values from a SharedPreferences. */
public final class LongFlagReader extends GenericHolder<Long> {

  public static Long readLongFlag(SharedPreferences prefs, String key, Long defaultValue) {
    try {
      return SafeSupplier.a(new LongPreferenceCallable(prefs, key, defaultValue));
    } catch (Exception e) {
      String message = String.valueOf(e.getMessage());
      if (message.length() != 0) {
        "Flag value not available, returning default: ".concat(message);
      }
    }
    return defaultValue;
  }
}
