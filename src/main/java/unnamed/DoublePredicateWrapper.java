/*
 * Failable double predicate whose test hands the value to DoublePredicateDefaults.evaluate, and
 * whose and, or and negate build combined predicates through DoublePredicateDefaults.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class DoublePredicateWrapper
implements FailableDoublePredicate {
    @Override
    public final boolean test(double d) {
        try {
            return DoublePredicateDefaults.evaluate(d);
        }
        catch (Throwable throwable) {
            // Any throwable from evaluate, checked or not, leaves test unwrapped, even though test
            // declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate failableDoublePredicate) {
        return DoublePredicateDefaults.and(this, failableDoublePredicate);
    }

    @Override
    public FailableDoublePredicate negate() {
        return DoublePredicateDefaults.negate(this);
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate failableDoublePredicate) {
        return DoublePredicateDefaults.or(this, failableDoublePredicate);
    }

    /**
     * The cast to T is erased, so the throwable is rethrown unchanged while the compiler sees an
     * unchecked exception.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
