package unnamed;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/**
 * A composition of two {@link FailableLongUnaryOperator}s.
 *
 * @see FailableLongUnaryOperator#andThen(FailableLongUnaryOperator)
 * @see FailableLongUnaryOperator#compose(FailableLongUnaryOperator)
 *
 */
public final class ComposedLongOperator implements FailableLongUnaryOperator {
    /**
     * Both operators are public and final, and the constructor does not check either one for null.
     */
    public final FailableLongUnaryOperator first;
    public final FailableLongUnaryOperator second;

    /**
     * Constructs an instance from the given operators.
     *
     * @param first The first operator.
     * @param second The second operator.
     */
    public ComposedLongOperator(final FailableLongUnaryOperator first, final FailableLongUnaryOperator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableLongUnaryOperator andThen(final FailableLongUnaryOperator after) {
        // The whole composition is treated as one operator, so chained calls nest further
        // compositions.
        return FailableLongUnaryOperators.andThen(this, after);

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public FailableLongUnaryOperator compose(final FailableLongUnaryOperator before) {
        return FailableLongUnaryOperators.compose(this, before);
    }


    @Override
    public long applyAsLong(final long applyAsLong) {
        try {
            // applyAsLong declares no exception here, so anything thrown by either operator,
            // checked or not, is passed on unchanged through sneakyThrow.
            return FailableLongUnaryOperators.applyCompose(first, second, applyAsLong);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    // Rethrows the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as-is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
