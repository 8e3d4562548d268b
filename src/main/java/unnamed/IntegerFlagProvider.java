package unnamed;

import android.content.SharedPreferences;

/**
 * Reads an Integer flag from SharedPreferences.
 */
public final class IntegerFlagProvider extends GenericHolder<Integer> {
  /**
   * Gets an integer value from shared preferences.
   *
   * @param sharedPreferences The shared preferences to read from
   * @param name The preference name
   * @param defaultValue The default value if preference is not found
   * @return The integer value or default
   */
  public static Integer getIntegerFlag(
      final SharedPreferences sharedPreferences, final String name, final Integer defaultValue) {
    // Any exception from the read returns defaultValue instead of propagating, and defaultValue
    // may itself be null.
    try {
      return SafeSupplier.get(
          new IntegerPreferenceReader(sharedPreferences, name, defaultValue));
    } catch (Exception e) {
      String valueOf = String.valueOf(e.getMessage());
      if (valueOf.length() != 0) {
        "Flag value not available, returning default: ".concat(valueOf);
      }
      return defaultValue;
    }
  }
}
