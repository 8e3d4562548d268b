/*
 * Static helpers that Base64-encode byte arrays with Android's Base64 class and return null for
 * null input.
 */
package unnamed;

import android.util.Base64;

public final class Base64Utils {

    public static String encode(byte[] input) {
        if (input == null) {
            return null;
        }
        // DEFAULT uses the standard alphabet and may insert line breaks in long output.
        return Base64.encodeToString(input, Base64.DEFAULT);
    }

    public static String encodeUrlSafe(byte[] input) {
        if (input == null) {
            return null;
        }
        // Uses the URL-safe alphabet on a single line and keeps the trailing padding.
        return Base64.encodeToString(input, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static String encodeUrlSafeNoPadding(byte[] input) {
        if (input == null) {
            return null;
        }
        return Base64.encodeToString(input, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);

    }
}
