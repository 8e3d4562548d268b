/*
 * nop returns the shared FailableDoubleToLongFunction.NOP constant from Apache Commons Lang, typed
 * for the caller's exception parameter. applyAsLong ignores its argument and returns 0.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleToLongFunction;

@SuppressWarnings("rawtypes")
public final class FailableFunctions<E extends Throwable > {

    @SuppressWarnings({ "unchecked" })
    public static <E extends java.lang.Throwable>  FailableDoubleToLongFunction<E>  nop () {
        return FailableDoubleToLongFunction.NOP;
    }


    static {
        {
            @SuppressWarnings({ "unchecked" })
            FailableDoubleToLongFunction<java.lang.Throwable> function = FailableDoubleToLongFunction.NOP;
        }
    }

    public static int applyAsLong(double value) throws java.lang.Throwable {
        return 0;
    }
}
