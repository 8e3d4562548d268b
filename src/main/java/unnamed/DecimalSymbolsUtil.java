package unnamed;

import android.icu.text.DecimalFormatSymbols;

/** Utility class to access DecimalFormatSymbols methods. */
public final class DecimalSymbolsUtil {

  /** Gets the digit strings for this object. */
  public static String[] getDigitStrings(android.icu.text.DecimalFormatSymbols decimalFormatSymbols) {
    // The array holds ten strings, for the digits zero to nine.
    return decimalFormatSymbols.getDigitStrings();
  }
}
