/*
 * Static helpers that build and evaluate two-argument predicates that may throw checked
 * exceptions: constant true and false predicates, negation, and short-circuit AND and OR. Each
 * builder has a companion Test method that holds the plain boolean logic for the same operation.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class FailableBiPredicates<T, U, E extends Throwable> {
  public static <T, U, E extends Throwable> FailableBiPredicate<T, U, E> falsePredicate() {
    return FailableBiPredicate.FALSE;
  }

  public static boolean falseTest(Object obj, Object obj2) throws Throwable {
    return false;
  }

  static {
       FailableBiPredicate predicate = FailableBiPredicate.FALSE;
  }

  public static <T, U, E extends Throwable> FailableBiPredicate<T, U, E> truePredicate() {
    return FailableBiPredicate.TRUE;
  }

  public static boolean trueTest(Object obj, Object obj2) throws Throwable {
    return true;
  }


  public static FailableBiPredicate negate(
      FailableBiPredicate failableBiPredicate) {
    return new FailableBiPredicateWrapper(failableBiPredicate);
  }

  public static boolean negateTest(FailableBiPredicate predicate, Object t, Object u) throws Throwable {
    return !predicate.test(t, u);
  }

  public static FailableBiPredicate and(FailableBiPredicate failableBiPredicate, FailableBiPredicate failableBiPredicate2) {
        // Only the second predicate is null-checked here, so a null second argument fails with
        // NullPointerException before anything is built.
        Objects.requireNonNull(failableBiPredicate2);
        return new AndBiPredicate(failableBiPredicate, failableBiPredicate2);
  }

  public static boolean andTest(FailableBiPredicate first, FailableBiPredicate second, Object t, Object u) throws Throwable {
    // Short-circuits: when first returns false, second is never tested, and an exception thrown by
    // first propagates before second runs.
    return first.test(t, u) && second.test(t, u);
  }

  public static FailableBiPredicate or(FailableBiPredicate failableBiPredicate, FailableBiPredicate failableBiPredicate2) {
        Objects.requireNonNull(failableBiPredicate2);
        return new OrBiPredicate(failableBiPredicate,failableBiPredicate2);
  }

  public static boolean orTest(FailableBiPredicate first, FailableBiPredicate second, Object t, Object u) throws Throwable {
    // When first returns true, second is skipped and the result is true.
    return first.test(t, u) || second.test(t, u);
  }
}
