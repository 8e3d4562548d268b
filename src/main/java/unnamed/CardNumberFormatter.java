/*
 * Masks and hyphenates card numbers. Every digit except the last four of each digit run becomes X,
 * then the string is split after its 4th and 8th characters.
 */
package unnamed;

public class CardNumberFormatter {

    /**
     * Matches any digit followed by at least four more digits, so "1234567812345678" becomes
     * "XXXXXXXXXXXX5678".
     */
    private static String MASK_REGEX = "\\d(?=\\d{4})";
    private static char MASK_CHAR = 'X';
    private static char SEPARATOR = '-';

    public static String formatWithDashes(String input) {

        if (StringUtils2.isNotBlankString(input)) {
            int part1Length = 4;
            int part2Length = 4;
            String dashSeparator = String.valueOf(SEPARATOR);

            // Bounds are clamped to the length, so "XXXXXXXXXXXX5678" gives "XXXX-XXXX-XXXX5678".
            // An 8-character input ends with an empty third part and a trailing dash.
            String part1 = input.substring(0, Math.min(part1Length, input.length()));
            String part2 = input.substring(Math.min(part1Length, input.length()), Math.min(part1Length + part2Length, input.length()));
            String part3 = input.substring(Math.min(part1Length + part2Length, input.length()));

            return part1 + dashSeparator + part2 + dashSeparator + part3;
        }

        return "";
    }

    public static String replacePattern(String input, String pattern, char replacement) {
        if (StringUtils2.isNotBlankString(input)) {
            return input.replaceAll(pattern, String.valueOf(replacement));
        }
        return "";
    }

    public static String maskDigits(String input) {
        return replacePattern(input, MASK_REGEX, MASK_CHAR);
    }

    public static String maskAndFormat(String input) {
        String maskDigits = maskDigits(input);
        return formatWithDashes(maskDigits);
    }
}
