/*
 * Adapts a two-argument test to the commons-lang FailableBiPredicate type. test hands both
 * arguments to FailableBiPredicates.trueTest and lets any Throwable escape unchecked, while and,
 * or and negate build composed predicates through the same helper class.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class BiPredicateAdapter2 implements FailableBiPredicate {

    public BiPredicateAdapter2() {}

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

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public final boolean test(Object first, Object second) {
        try {
            return FailableBiPredicates.trueTest(first, second);
        } catch(Throwable error) {
            throw sneakyRethrow(error);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the cast lets a checked exception
     * leave test without being declared. The RuntimeException return type exists only so callers
     * can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
