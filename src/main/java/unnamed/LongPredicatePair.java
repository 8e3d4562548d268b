/*
 * A failable long predicate that holds two delegate predicates. test passes both delegates and the
 * value to FailableLongPredicates.testAnd. and, or and negate each build a new predicate through
 * the same helper class, with this pair as the operand.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * Predicate that delegates to two predicates.
 */
public final class LongPredicatePair implements FailableLongPredicate {
    public final FailableLongPredicate first;
    public final FailableLongPredicate second;

    /**
     * Constructs a new instance.
     *
     * @param first The first delegate.
     * @param second The second delegate.
     */
    public LongPredicatePair(final FailableLongPredicate first, final FailableLongPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableLongPredicate and(final FailableLongPredicate other) {
        return FailableLongPredicates.and(this, other);
    }

    @Override
    public FailableLongPredicate negate() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableLongPredicate or(final FailableLongPredicate other) {
        return FailableLongPredicates.or(this, other);
    }

    @Override
    public final boolean test(final long value) {
        try {
            return FailableLongPredicates.testAnd(first, second, value);
        } catch (Throwable thrown) {
            // Any Throwable from the delegates is rethrown unchanged, including checked ones, even
            // though test declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
