/*
 * Returns obj unchanged after Objects.requireNonNull, which throws NullPointerException with the
 * supplier's text when obj is null.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Supplier;

public final class Checks2 {
    public static Object requireNonNull(Object obj, Supplier message) {
        Objects.requireNonNull(obj, message);
        return obj;
    }
}
