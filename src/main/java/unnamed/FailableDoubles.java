package unnamed;

import org.apache.commons.lang3.function.FailableToDoubleFunction;

/**
 * Utility class for double primitives.
 */
public final class FailableDoubles<T, E extends Throwable> {

    // Reading NOP initializes FailableToDoubleFunction when this class is initialized.
    static {
        FailableToDoubleFunction function = FailableToDoubleFunction.NOP;
    }

    /**
     * Pass-through implementation of {@link FailableToDoubleFunction#applyAsDouble(Object)}: does nothing useful!
     *
     * @param value Unused.
     * @return zero.
     */
    public static double zeroValue(final Object value) throws Throwable {
        // Ignores its argument and returns 0 without throwing, despite declaring Throwable.
        return 0;
    }

    /**
     * Gets a NOP which returns zero.
     *
     * @param <T> Never used.
     * @param <E> The kind of thrown exception or error.
     * @return a NOP which returns zero.
     */
    public static <T, E extends java.lang.Throwable> FailableToDoubleFunction<T, E> nop() {
        // Returns the shared NOP constant each time, unchecked-converted to the requested T and E.
        return FailableToDoubleFunction.NOP;
    }
}
