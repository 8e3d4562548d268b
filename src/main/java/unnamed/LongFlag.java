package unnamed;

import android.util.Log;

/** A phenotype flag whose value is of type Long. */
final class LongFlag extends FlagBase {
  /**
   * Unparsable text yields null instead of an exception, and the flag name and rejected value are
   * logged.
   */
  private final Long parseLongOrNull(String value) {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      String str = this.name;
      // The capacity is only a size hint: 25 covers the fixed text "Invalid long value for " plus
      // ": ".
      Log.e(
          "PhenotypeFlag",
          new StringBuilder(
                  ((String.valueOf(str).length() + 25) + String.valueOf(value).length()))
              .append("Invalid long value for ")
              .append(str)
              .append(": ")
              .append(value)
              .toString());
      return null;
    }
  }

  LongFlag(FlagBuilder phenotypeFlagBuilder, String name, Long defaultValue) {
    super(phenotypeFlagBuilder, name, defaultValue);
  }

  /**
   * This parses a string value into a Long. Non-numbers are dropped instead of throwing an
   * exception.
   */
  @Override
  protected final Object parseValue(String value) {
    return parseLongOrNull(value);
  }
}
