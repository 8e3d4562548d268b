package unnamed;

/**
 * Null-safe equality, as Kotlin's == compiles to.
 */
public final class ObjectChecks {

    private ObjectChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
