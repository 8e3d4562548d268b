package unnamed;

/**
 * Small checks of the dalreno logger.
 */
public final class Utils {

    private Utils() {
    }

    /** Returns the object, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    /** True for null or a text of length 0. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
