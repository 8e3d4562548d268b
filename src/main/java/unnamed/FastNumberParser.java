/*
 * Parses decimal integers with a hand-written digit loop for short inputs and falls back to the
 * JDK parsers for longer or unusual text. It also checks a bare digit string against the long
 * limits.
 */
package unnamed;

public final class FastNumberParser {
    /**
     * The 19 digits of Long.MIN_VALUE without the minus sign; this is one greater than maxText in
     * the last digit.
     */
    static final String minMagnitude = String.valueOf(Long.MIN_VALUE).substring(1);
    static final String maxText = String.valueOf(Long.MAX_VALUE);

    /**
     * Expects unsigned digits without leading zeros. Strings of equal length are compared digit by
     * digit, so "9223372036854775808" is out of range when positive but in range when negative.
     */
    public static boolean isInLongRange(String raw, boolean negative) {
        int i;
        String text = negative ? minMagnitude : maxText;
        int length = text.length();
        int valueLength = raw.length();

        if (valueLength < length)
            return true;
        else if (valueLength > length)
            return false;

        for (i = 0; i < length; ++i) {
            int diff = raw.charAt(i) - text.charAt(i);
            if (diff != 0) {
                return diff < 0;
            }
        }

        return true;
    }

    public static int parseIntFast(String intValue) {
        char sign;
        boolean negative;
        int pos;

        // Empty input throws from charAt before any fallback.
        sign = intValue.charAt(0);
        int length = intValue.length();

        pos = 1;
        negative = sign == '-';
        if (negative) {
            // Leading minus sign
            if (length == 1 || length > 10)
                return Integer.parseInt(intValue);

            sign = intValue.charAt(pos);
            pos++;
        } else {
            // No leading sign character at all
            if (length > 9)
                return Integer.parseInt(intValue);
        }

        // At most nine digits are summed by hand, so value stays at or below 999,999,999 and
        // cannot overflow int. Anything else, including a leading '+', goes to Integer.parseInt,
        // which throws NumberFormatException on bad input.
        if (sign > '9' || sign < '0')
            return Integer.parseInt(intValue);

        int value = sign - '0';
        if (pos < length) {
            sign = intValue.charAt(pos++);
            if (sign > '9' || sign < '0')
                return Integer.parseInt(intValue);

            value = value * 10 + (sign - '0');

            if (pos < length) {
                sign = intValue.charAt(pos++);
                if (sign > '9' || sign < '0')
                    return Integer.parseInt(intValue);

                value = value * 10 + (sign - '0');

                if (pos < length) {
                    sign = intValue.charAt(pos++);
                    if (sign > '9' || sign < '0')
                        return Integer.parseInt(intValue);

                    value = value * 10 + (sign - '0');

                    while (pos < length) {
                        sign = intValue.charAt(pos++);
                        if (sign > '9' || sign < '0')
                            return Integer.parseInt(intValue);

                        value = value * 10 + (sign - '0');
                    }
                }
            }
        }

        // Trace "-123": the sign is skipped, the digits build 1, 12 and 123, and the result is
        // -123.
        return negative ? -value : value;
    }

    public static long parseLongFast(String longValue) {
        // Nine characters always fit the int fast path; a ten-character value such as "-123456789"
        // goes to Long.parseLong.
        if (longValue.length() <= 9)
            return parseIntFast(longValue);

        return Long.parseLong(longValue);
    }
}
