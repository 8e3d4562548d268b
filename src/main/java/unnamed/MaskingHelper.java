/*
 * Stateless singleton that masks the middle of a string, keeping a given number of characters
 * visible at each end. Null input, empty input, or any exception gives an empty string.
 */
package unnamed;

public final class MaskingHelper {
    public static final MaskingHelper INSTANCE = new MaskingHelper();

    private MaskingHelper() {
    }

    public final String maskString(String str, int showFrom, int showTill, String maskChar) {
        Intrinsics.checkNotNullParameter(maskChar, "maskChar");
        String result = "";
        if (str != null) {
            try {
                if (!Intrinsics.areEqual(str, "")) {
                    int maskEnd;
                    // If the visible parts would cover the whole string, masking starts at 0 and
                    // stops before the last character: "abcd" with 2 and 2 gives "***d".
                    // Otherwise, "1234567890" with 2 and 4 masks indices 2 to 5, giving
                    // "12****7890".
                    if (showFrom + showTill >= str.length()) {
                        maskEnd = str.length() - 2;
                        showFrom = 0;
                    } else {
                        maskEnd = str.length() - 1 - showTill;
                    }
                    char[] chars = str.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
                    int length = chars.length;
                    for (int i = 0; i < length; i++) {
                        if (showFrom <= i && i <= maskEnd) {
                            // Only the first character of maskChar is used. An empty maskChar
                            // throws here, and the catch turns that into an empty result.
                            chars[i] = maskChar.charAt(0);
                        }
                    }
                    result = new String(chars);
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }
}
