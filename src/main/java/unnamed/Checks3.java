/*
 * Static precondition helpers that throw an unchecked exception carrying the given text,
 * unformatted, when a condition or reference fails; the reference checks return their argument so
 * they can wrap an expression inline.
 */
package unnamed;

import java.util.Objects;

public final class Checks3 {
    public static void checkArgument(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    public static <T> T requireNonNull(T obj) {
        // On null this throws NullPointerException with no message, unlike checkNotNull, which
        // passes the caller's text.
        Objects.requireNonNull(obj);
        return obj;
    }

    public static <T> T checkNotNull(T reference, String errorMessageTemplate) {
        if (reference == null) {
            throw new NullPointerException(errorMessageTemplate);
        }
        return reference;
    }

    public static void checkState(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalStateException(errorMessageTemplate);
        }
    }
}
