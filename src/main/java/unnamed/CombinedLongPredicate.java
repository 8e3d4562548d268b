/*
 * Holds two long predicates and tests them as one through FailableLongPredicates.testOr. The and,
 * or and negate methods pass this object to the matching FailableLongPredicates helper, so
 * combining it builds further composed predicates.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * Combines two lambda functions into a single lambda.
 */
public final class CombinedLongPredicate implements FailableLongPredicate {
    public final FailableLongPredicate left;
    public final FailableLongPredicate right;

    public CombinedLongPredicate(final FailableLongPredicate left, final FailableLongPredicate right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate other) {
        return FailableLongPredicates.and(this, other);
    }

    @Override
    public FailableLongPredicate negate() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate other) {
        return FailableLongPredicates.or(this, other);
    }

    @Override
    public final boolean test(final long i) throws Throwable {
        // Evaluation order and any short-circuiting are decided by testOr, not by this class.
        return FailableLongPredicates.testOr(left, right, i);
    }
}
