/*
 * Adapts IntOperatorSupport.applyOperator to the commons-lang3 FailableIntUnaryOperator interface.
 * andThen and compose are delegated to IntOperatorSupport, with this object as the first argument.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class IntUnaryOperatorWrapper implements FailableIntUnaryOperator {
    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator after) {
        return IntOperatorSupport.andThen(this, after);
    }

    @Override
    public final int applyAsInt(int t) {
        try {
            return IntOperatorSupport.applyOperator(t);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never runs. It only lets the method
            // compile, and checked throwables leave applyAsInt without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator before) {
        return IntOperatorSupport.compose(this, before);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
