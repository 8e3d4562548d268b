/*
 * Wraps another FailablePredicate. test hands the delegate and argument to
 * FailablePredicates.evaluate. and, negate and or build their results through FailablePredicates,
 * with this wrapper as the left or only operand.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * {@link FailablePredicate} holding another one.
 */
public final class FailablePredicateWrapper implements FailablePredicate  {

        public final FailablePredicate delegate;

        public FailablePredicateWrapper(final FailablePredicate delegate) {
            this.delegate = delegate;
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

        @Override
        public final boolean test(final Object o) {
            try {
                return FailablePredicates.evaluate(delegate, o);
            } catch (Throwable undeclared) {
                // Anything the delegate throws, checked or not, leaves test unchanged. sneakyThrow
                // always throws, so the throw keyword here only satisfies the return type.
                throw sneakyThrow(undeclared);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
