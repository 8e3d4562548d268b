/*
 * Masks a number with a pattern matching each digit that has four more digits after it.
 */
package unnamed;

public class NumberMasker {
    private static String maskPattern = "\\d(?=\\d{4})";
    private static char maskChar = 'X';

    public static String mask(String number) {
        return ValidationHelper.replaceRegex(number, maskPattern, maskChar);
    }
}
