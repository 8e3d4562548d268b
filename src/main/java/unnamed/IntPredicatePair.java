/*
 * Failable int predicate built from two other predicates. test hands both of them and the value to
 * IntPredicateDefaults.evaluate, and and, or and negate build composites through
 * IntPredicateDefaults.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class IntPredicatePair
implements FailableIntPredicate{
    /**
     * Both predicates are set once in the constructor without null checks and stay public for
     * readers.
     */
    public final FailableIntPredicate first;
    public final FailableIntPredicate second;

    public IntPredicatePair(FailableIntPredicate failableIntPredicate, FailableIntPredicate failableIntPredicate2) {
        this.first = failableIntPredicate;
        this.second = failableIntPredicate2;
    }

    @Override
    public final boolean test(int value) {
        try {
            return IntPredicateDefaults.evaluate(this.first, this.second, value);
        }
        catch (Throwable throwable) {
            // Any throwable from evaluate, checked or not, leaves test unwrapped through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public FailableIntPredicate and(FailableIntPredicate failableIntPredicate) {
        return IntPredicateDefaults.and(this, failableIntPredicate);
    }

    @Override
    public FailableIntPredicate negate() {
        return IntPredicateDefaults.negate(this);
    }

    @Override
    public FailableIntPredicate or(FailableIntPredicate failableIntPredicate) {
        return IntPredicateDefaults.or(this, failableIntPredicate);
    }

    /**
     * The cast to T is erased, so the throwable is rethrown unchanged while the compiler treats it
     * as unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
