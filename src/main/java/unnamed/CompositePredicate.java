/*
 * Predicate made of two FailablePredicates, first and second. test hands both and the argument to
 * FailablePredicates.testComposite, while and, or and negate wrap this object with the matching
 * FailablePredicates helper.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

public final class CompositePredicate implements FailablePredicate
{
    public final FailablePredicate first;
    public final FailablePredicate second;

    public CompositePredicate(final FailablePredicate first, final FailablePredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailablePredicate and(FailablePredicate other) {
        return FailablePredicates.and(this, other);
    }

    @Override
    public FailablePredicate negate() {
       return FailablePredicates.negate(this);
    }

    @Override
    public FailablePredicate or(FailablePredicate other) {
        return FailablePredicates.or(this, other);
    }

    /**
     * Throws the given throwable as it is: the cast to T is erased, so checked exceptions escape
     * without being declared or wrapped. Callers write throw rethrow(t) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T)throwable;
    }

    @Override
    public final boolean test(final Object o) {
        try {
            return FailablePredicates.testComposite(this.first, this.second, o);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
