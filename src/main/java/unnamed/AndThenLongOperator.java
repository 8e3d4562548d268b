package unnamed;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/**
 * The operator that FailableLongUnaryOperators.andThen builds: first, then second.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AndThenLongOperator implements FailableLongUnaryOperator {
    public final FailableLongUnaryOperator first;
    public final FailableLongUnaryOperator second;

    public AndThenLongOperator(FailableLongUnaryOperator first, FailableLongUnaryOperator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator after) {
        return FailableLongUnaryOperators.andThen(this, after);
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator before) {
        return FailableLongUnaryOperators.compose(this, before);
    }

    @Override
    public final long applyAsLong(long operand) {
        try {
            return FailableLongUnaryOperators.applyAndThen(first, second, operand);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
