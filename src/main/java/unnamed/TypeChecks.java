package unnamed;

/**
 * Reflective type tests.
 */
public final class TypeChecks {
    private TypeChecks() {
    }

    /** True when value is a non-null instance of type. */
    public static boolean isInstance(Object value, Class<?> type) {
        return type.isInstance(value);
    }
}
