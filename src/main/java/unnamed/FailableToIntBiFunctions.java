package unnamed;

import org.apache.commons.lang3.function.FailableToIntBiFunction;

/**
 * Provides utilities for the {@link FailableToIntBiFunction} interface.
 */
public final class FailableToIntBiFunctions<T, U, E extends Throwable> {
    static {
        // Reads NOP when this class is initialised.
        FailableToIntBiFunction function = FailableToIntBiFunction.NOP;
    }

    /**
     * Always returns 0 and ignores both arguments.
     */
    public static int applyNop(Object t, Object u) throws Throwable {
        return 0;
    }

    /**
     * Returns the one shared NOP instance. The unchecked conversion to the caller's type
     * parameters holds because NOP ignores its arguments.
     */
    public static <T, U, E extends Throwable> FailableToIntBiFunction<T, U, E> getNop() {
        return FailableToIntBiFunction.NOP;
    }
}
