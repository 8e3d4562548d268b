/*
 * Long predicate that wraps another predicate and runs test through
 * FailableLongPredicates.testNegated. and, or and negate build composite predicates with this
 * wrapper as the first operand.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicateWrapper implements FailableLongPredicate {
    public final FailableLongPredicate delegate;

    public LongPredicateWrapper(FailableLongPredicate failableLongPredicate) {
        this.delegate = failableLongPredicate;
    }

    @Override
    public FailableLongPredicate and(final FailableLongPredicate failableLongPredicate) {
        return FailableLongPredicates.and(this, failableLongPredicate);
    }

    @Override
    public FailableLongPredicate negate() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableLongPredicate or(final FailableLongPredicate failableLongPredicate) {
        return FailableLongPredicates.or(this, failableLongPredicate);
    }

    @Override
    public final boolean test(long value) {
        try {
            // Any throwable from the wrapped predicate escapes unchecked through rethrow.
            return FailableLongPredicates.testNegated(this.delegate, value);
        } catch (Throwable th) {
            rethrow(th);
            throw null;
        }
    }

    /**
     * The cast to a type variable lets checked exceptions leave without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
