/*
 * Wraps a FailableIntPredicate and hands combining and testing to FailableIntPredicateDefaults.
 * The test method keeps its non-failing signature by catching any Throwable and rethrowing it
 * unchanged through an unchecked generic cast.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class FailableIntPredicateWrapper implements FailableIntPredicate {
    public final FailableIntPredicate predicate;

    public FailableIntPredicateWrapper(FailableIntPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public FailableIntPredicate and(FailableIntPredicate other) {
        return FailableIntPredicateDefaults.and(this, other);
    }

    @Override
    public FailableIntPredicate negate() {
        return FailableIntPredicateDefaults.negate(this);
    }

    @Override
    public FailableIntPredicate or(FailableIntPredicate other) {
        return FailableIntPredicateDefaults.or(this, other);
    }

    @Override
    public final boolean test(int value) {
        try {
            return FailableIntPredicateDefaults.test(this.predicate, value);
        } catch (Throwable throwable) {
            // rethrow never returns. The throw keyword here only tells the compiler this branch
            // ends, and the erased cast lets a checked exception leave test without being
            // declared.
            throw rethrow(throwable);
        }
    }

    // Rethrows the given throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
