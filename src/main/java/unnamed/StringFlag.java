/*
 * String-valued flag that reads its value from SharedPreferences under its name and passes parsed
 * strings through unchanged.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

final class StringFlag extends FlagBase {
  StringFlag(FlagConfig flagConfig, String name, String defaultValue) {
    super(flagConfig, name, defaultValue);
  }

  private final String readPreference(SharedPreferences sharedPreferences) {
    // If the key holds a value of another type, getString throws ClassCastException. That is
    // logged under the PhenotypeFlag tag and treated as absent by returning null.
    try {
      // Because the default is null, a missing key also yields null.
      return sharedPreferences.getString(this.name, null);
    } catch (ClassCastException e) {
      String flagName = String.valueOf(this.name);
      Log.e("PhenotypeFlag", flagName.length() != 0 ? "Invalid string value in SharedPreferences for ".concat(flagName) : new String("Invalid string value in SharedPreferences for "), e);
      return null;
    }
  }

  @Override
  protected final Object readFromPreferences(SharedPreferences sharedPreferences) {
    return readPreference(sharedPreferences);
  }

  @Override
  protected final Object parseValue(String str) {
    // Strings need no conversion, so the input is returned as is.
    return str;
  }
}
