package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class BiPredicateAdapter2 implements FailableBiPredicate {

    public BiPredicateAdapter2() {}

    @Override
    public FailableBiPredicate and(FailableBiPredicate arg0) {
        return FailableBiPredicates.and(this, arg0);
    }

    @Override
    public FailableBiPredicate negate() {
        return FailableBiPredicates.negate(this);
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate arg0) {
        return FailableBiPredicates.or(this, arg0);
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public final boolean test(Object arg1, Object arg2) {
        try {
            // Any Throwable is rethrown unchanged, not wrapped.
            return FailableBiPredicates.trueTest(arg1, arg2);
        } catch(Throwable error) {
            throw sneakyRethrow(error);
        }
    }

    /**
     * Erasure makes the cast a no-op, so checked exceptions escape test() undeclared. The return
     * type lets callers write throw so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
