/*
 * Implements a two-argument failable predicate whose test always returns the result of
 * FailableBiPredicates.falseTest. Its and, negate and or combinators each delegate to the matching
 * static helper, with this predicate as the left operand.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class BiPredicateAdapter implements FailableBiPredicate {
    @Override
    public FailableBiPredicate and(FailableBiPredicate pred) {
        return FailableBiPredicates.and(this, pred);
    }

    @Override
    public FailableBiPredicate negate() {
        return FailableBiPredicates.negate(this);
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate pred) {
        return FailableBiPredicates.or(this, pred);
    }

    @Override
    public final boolean test(Object first, Object second) throws Throwable {
        return FailableBiPredicates.falseTest(first, second);
    }
}
