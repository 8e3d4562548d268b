/*
 * Static pass-through layer: each method forwards its arguments unchanged to ValueDefaults or
 * ValueComputer and returns that result as is, with no checks or caching of its own. Callers get a
 * single entry point, and all behaviour, including how null keys or inputs are handled, comes from
 * those two classes.
 */
package unnamed;

public final class CryptoFacade {

    public static final int getDefaultValue() {
        return ValueDefaults.getDefaultValue();
    }

    public static final int computeInt(String key, int a, int b, int c) {
        return ValueComputer.computeInt(key, a, b, c);
    }

    public static final long computeLong(String key, long a, long b, long c) {
        return ValueComputer.computeLong(key, a, b, c);
    }

    public static final String transformString(String input) {
        return ValueDefaults.transformString(input);
    }

    public static final boolean computeBoolean(String key, boolean value) {
        return ValueComputer.computeBoolean(key, value);
    }

    public static int computeIntWithArg(String key, int a, int b, int c, int d, Object arg) {
        return ValueComputer.computeIntWithArg(key, a, b, c, d, arg);
    }

    public static long computeLongWithArg(String key, long a, long b, long c, int d, Object arg) {
        return ValueComputer.computeLongWithArg(key, a, b, c, d, arg);
    }
}
