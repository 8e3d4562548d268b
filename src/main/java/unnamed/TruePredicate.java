/*
 * Long predicate whose test delegates to FailableLongPredicates.testTrue. Its and, negate and or
 * each pass this instance to the matching FailableLongPredicates helper instead of combining
 * anything here.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class TruePredicate implements FailableLongPredicate {

    public TruePredicate() {
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate predicate) {
        return FailableLongPredicates.and(this, predicate);
    }

    @Override
    public FailableLongPredicate negate() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate predicate) {
        return FailableLongPredicates.or(this, predicate);
    }

    @Override
    public boolean test(long value) throws Throwable {
        return FailableLongPredicates.testTrue(value);
    }
}
