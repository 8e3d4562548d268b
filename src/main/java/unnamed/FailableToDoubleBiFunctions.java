/*
 * Static helpers built around the no-op to-double bi-function.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableToDoubleBiFunction;

public final class FailableToDoubleBiFunctions<T, U, E extends Throwable> {
    static {
        FailableToDoubleBiFunction function = FailableToDoubleBiFunction.NOP;
    }

    /**
     * Ignores both arguments and always returns 0.0.
     */
    public static double applyAsDouble(Object obj, Object obj2) throws Throwable {
        return 0.0d;
    }

    /**
     * Returns the shared NOP instance instead of creating a new one.
     */
    public static <T, U, E extends Throwable> FailableToDoubleBiFunction<T, U, E> nop() {
        return FailableToDoubleBiFunction.NOP;
    }
}
