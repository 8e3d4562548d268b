/*
 * Small null-check and comparison helpers plus a shared identity Function.
 */
package unnamed;

public final class ObjectUtils {

    static final Function<Object, Object> IDENTITY = new IdentityFunction();

    public static int compareInts(int a, int b) {
        // Compares instead of subtracting, so compareInts(Integer.MIN_VALUE, 1) is -1, where a - b
        // would overflow to a positive value.
        return a < b ? -1 : a > b ? 1 : 0;
    }

    public static int compareLongs(long a, long b) {
        return a < b ? -1 : a > b ? 1 : 0;
    }

    public static boolean equalsObjects(Object a, Object b) {
        // Two nulls are equal; null never equals a non-null value.
        return a == b || a != null && a.equals(b);
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static int requirePositive(int value, String name) {
        // Zero is rejected as well; e.g. a name of "count" and a value of 0 give "count > 0
        // required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    static final class IdentityFunction implements Function<Object, Object> {
        @Override
        public Object apply(Object o) {
            return o;
        }
    }
}
