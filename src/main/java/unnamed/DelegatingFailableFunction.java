/*
 * Holds no state and forwards everything to FailableFunctionSupport: apply passes its input to
 * applyFunction, while andThen and compose build chains around this instance. Any Throwable from
 * apply escapes unchanged and undeclared through rethrow, so checked exceptions are not wrapped.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableFunction;

public final class DelegatingFailableFunction implements FailableFunction {
    public DelegatingFailableFunction() {
    }

    public FailableFunction andThen(FailableFunction after) {
        return FailableFunctionSupport.andThen(this, after);
    }

    public final Object apply(Object input) {
        try {
            return FailableFunctionSupport.applyFunction(input);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public FailableFunction compose(FailableFunction before) {
        return FailableFunctionSupport.compose(this, before);
    }

    // rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
