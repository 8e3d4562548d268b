/*
 * FailablePredicate whose test hands the object to the static FailablePredicates.test and rethrows
 * any failure unchecked, while and, or and negate build combined predicates through
 * FailablePredicates with this instance as the first or only operand.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

public final class DelegatingFailablePredicate implements FailablePredicate {
  @Override
  public FailablePredicate and(FailablePredicate predicate) {
    return FailablePredicates.and(this, predicate);
  }

  @Override
  public final boolean test(Object object) {
    try {
      return FailablePredicates.test(object);
    } catch (Throwable throwable) {
      // Writing throw before rethrow tells the compiler this branch ends, even though rethrow
      // itself always throws.
      throw rethrow(throwable);
    }
  }

  @Override
  public FailablePredicate negate() {
    return FailablePredicates.negate(this);
  }

  @Override
  public FailablePredicate or(FailablePredicate predicate) {
    return FailablePredicates.or(this, predicate);
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
