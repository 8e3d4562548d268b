/*
 * Wraps two FailableDoubleUnaryOperators into one, so each applyAsDouble call hands both and the
 * operand to FailableDoubleUnaryOperators.applyCompose and lets whatever it throws escape
 * unchanged.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

/**
 * The operator that FailableDoubleUnaryOperators.compose builds: second, then first.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeOperator implements FailableDoubleUnaryOperator {
    public final FailableDoubleUnaryOperator first;
    public final FailableDoubleUnaryOperator second;

    public ComposeOperator(FailableDoubleUnaryOperator first, FailableDoubleUnaryOperator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator after) {
        // Each andThen or compose wraps this operator again, adding one layer of nesting.
        return FailableDoubleUnaryOperators.andThen(this, after);
    }

    @Override
    public FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator before) {
        return FailableDoubleUnaryOperators.compose(this, before);
    }

    @Override
    public final double applyAsDouble(double operand) {
        try {
            return FailableDoubleUnaryOperators.applyCompose(first, second, operand);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // T is inferred as an unchecked type at the call site and the cast is erased, so a checked
    // Throwable is rethrown as is, not wrapped.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
