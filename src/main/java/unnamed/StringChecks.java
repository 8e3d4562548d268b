package unnamed;

/**
 * Text checks of the postpaid forms. "Blank" means null, empty or whitespace only.
 */
public final class StringChecks {

    private StringChecks() {
    }

    /** True for null or whitespace-only text. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Same as isEmpty. */
    public static boolean isEmptyText(String text) {
        return isEmpty(text);
    }

    public static boolean hasText(String text) {
        return !isEmpty(text);
    }

    public static boolean isNotBlank(String text) {
        return !isEmpty(text);
    }

    public static boolean isNotBlankString(String text) {
        return !isEmpty(text);
    }

    /** True for a text of length above 0. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /** Equal ignoring case; two nulls are equal. */
    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
