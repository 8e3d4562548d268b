package unnamed;

public class CardNumberFormatter {

    private static String MASK_REGEX = "\\d(?=\\d{4})";
    private static char MASK_CHAR = 'X';
    private static char SEPARATOR = '-';

    public static String formatWithDashes(String input) {

        if (StringUtils2.isNotBlankString(input)) {
            int part1Length = 4;
            int part2Length = 4;
            String dashSeparator = String.valueOf(SEPARATOR);

            String part1 = input.substring(0, part1Length);
            String part2 = input.substring(part1Length, part1Length + part2Length);
            String part3 = input.substring(part1Length + part2Length);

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
        String format = formatWithDashes(maskDigits);
        return format;
    }
}
