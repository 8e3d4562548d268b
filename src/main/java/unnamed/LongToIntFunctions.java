/*
 * Exposes the library's FailableLongToIntFunction.NOP and a matching static nopApply that returns
 * 0 for any input.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongToIntFunction;

public final class LongToIntFunctions<E extends Throwable> {
    static {
        FailableLongToIntFunction function = FailableLongToIntFunction.NOP;
    }

    /**
     * Returns the same shared NOP instance on each call, typed for the caller's exception type.
     */
    public static <E extends Throwable> FailableLongToIntFunction<E> nop() {
        return FailableLongToIntFunction.NOP;
    }

    public static int nopApply(long l) throws Throwable {
        int n;
        n = 0;
        return n;
    }
}
