/*
 * Wraps FailableLongUnaryOperators.returnInput as an operator that lets any Throwable escape
 * unchecked.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class SneakyLongUnaryOperator implements FailableLongUnaryOperator {

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator after) {
        return FailableLongUnaryOperators.andThen(this, after);
    }

    @Override
    public final long applyAsLong(final long operand) {
        try {
            return FailableLongUnaryOperators.returnInput(operand);
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator before) {
        return FailableLongUnaryOperators.compose(this, before);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown unchanged;
        // the return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
