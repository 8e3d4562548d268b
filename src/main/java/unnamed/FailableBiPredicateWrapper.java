/*
 * Wraps one FailableBiPredicate. test passes it and both arguments to
 * FailableBiPredicates.negateTest, and and, or and negate hand this wrapper to the matching
 * FailableBiPredicates helpers. Throwables from test leave through rethrow$ unwrapped.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class FailableBiPredicateWrapper implements FailableBiPredicate {
   public final FailableBiPredicate predicate;

   public FailableBiPredicateWrapper(FailableBiPredicate predicate) {
      super();
      this.predicate = predicate;
   }

   @Override
   public FailableBiPredicate and(FailableBiPredicate other) {
      return FailableBiPredicates.and(this, other);
   }

   @Override
   public final boolean test(Object first, Object second) {
      try {
         return FailableBiPredicates.negateTest(this.predicate, first, second);
      }
      catch(Throwable undeclared$) {
         // Checked exceptions thrown during the test reach the caller as they are, not wrapped in
         // a RuntimeException.
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public FailableBiPredicate negate() {
      return FailableBiPredicates.negate(this);
   }

   @Override
   public FailableBiPredicate or(FailableBiPredicate other) {
      return FailableBiPredicates.or(this, other);
   }

   /**
    * Erasure turns the cast into a no-op, so the original throwable is rethrown.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
