/*
 * Combines two raw FailableBiPredicates with OR. and, or and negate each build a new predicate
 * through FailableBiPredicates, with this one as the left operand. test delegates to orTest and
 * passes any Throwable on unchanged.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

/**
 * The predicate that FailableBiPredicates.or builds: first or second, through FailableBiPredicates.orTest.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class OrBiPredicate implements FailableBiPredicate {
    public final FailableBiPredicate first;
    public final FailableBiPredicate second;

    public OrBiPredicate(FailableBiPredicate first, FailableBiPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableBiPredicate and(FailableBiPredicate other) {
        return FailableBiPredicates.and(this, other);
    }

    @Override
    public FailableBiPredicate negate() {
        return FailableBiPredicates.negate(this);
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate other) {
        return FailableBiPredicates.or(this, other);
    }

    @Override
    public final boolean test(Object t, Object u) {
        try {
            return FailableBiPredicates.orTest(this.first, this.second, t, u);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // The cast to T is erased at runtime, so thrown escapes as it is, even a checked exception,
    // with no wrapping. The RuntimeException return type only lets callers write throw
    // rethrow(...); the method never returns.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
