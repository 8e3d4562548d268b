/*
 * Holds a flag whose stored text is Base64 that is decoded and turned into an object by the
 * Deserializer. readFromPreferences reads the string saved under the flag's name, using an empty
 * default, and passes it to parseValue. parseValue keeps the last encoded string with its decoded
 * object under one lock, so a repeated identical string skips both decoding and deserialization.
 * Every failure is logged and yields null.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

final class ByteArrayFlag extends FlagBase {

  /** Last received raw value. */
  private String lastEncodedValue;
  /** Lock guarding both {@code lastEncodedValue} and {@code cachedValue}. */
  private final Object lock = new Object();
  /** Value computed from {@code lastEncodedValue}. */
  private Object cachedValue;

  private final Deserializer converter;

  ByteArrayFlag(FlagConfig config, String name, Object defaultValue, Deserializer converter) {
    super(config, name, defaultValue);
    this.converter = converter;
  }

  @Override
  protected final Object readFromPreferences(SharedPreferences preferences) {
    try {
      // A ClassCastException here means the preference stored under this name is not a String.
      return parseValue(preferences.getString(name, ""));
    } catch (ClassCastException e) {
      String flagName = String.valueOf(name);
      Log.e(
          "PhenotypeFlag",
          flagName.length() != 0
              ? "Invalid byte[] value in SharedPreferences for ".concat(flagName)
              : new String("Invalid byte[] value in SharedPreferences for "),
          e);
      return null;
    }
  }

  @Override
  protected final Object parseValue(String value) {
    try {
      synchronized (lock) {
        // lastEncodedValue starts null, so the first call always decodes. A null value throws
        // NullPointerException here, and this catch block does not catch it.
        if (!value.equals(lastEncodedValue)) {
          Object parsed = converter.deserialize(Base64.decode(value, 3));
          // The cache pair is updated only after deserialize succeeds, so a failed parse leaves
          // the previous string and object in place.
          lastEncodedValue = value;
          cachedValue = parsed;
        }
        return cachedValue;
      }
    } catch (IOException | IllegalArgumentException e) {
      String flagName = name;
      Log.e(
          "PhenotypeFlag",
          (new StringBuilder(27 + String.valueOf(flagName).length() + String.valueOf(value).length()))
              .append("Invalid byte[] value for ")
              .append(flagName)
              .append(": ")
              .append(value)
              .toString());
      return null;
    }
  }
}
