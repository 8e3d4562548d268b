package unnamed;

/**
 * Text checks of the preference wrappers.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** True for null and for the empty string. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
