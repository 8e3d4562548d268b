package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongPredicate;

/** Provides {@link FailableLongPredicate} utilities. */
public final class FailableLongPredicates<E extends Throwable> {
    static {
        FailableLongPredicate predicate = FailableLongPredicate.FALSE;
    }

    /**
     * Returns a FALSE predicate.
     *
     * @param <E> The kind of thrown exception or error.
     * @return A FALSE singleton.
     */
    public static <E extends Throwable> FailableLongPredicate<E> falsePredicate() {
        return FailableLongPredicate.FALSE;
    }

    /**
     * Returns a TRUE predicate.
     *
     * @param <E> The kind of thrown exception or error.
     * @return A TRUE singleton.
     */
    public static <E extends Throwable> FailableLongPredicate<E> truePredicate() {
        return FailableLongPredicate.TRUE;
    }

	/**
	 * Returns a composed {@link FailableLongPredicate} that is the
	 * short-circuiting logical AND of both predicates.
	 *
	 * @param predicate the first predicate.
	 * @param other a predicate that will be logically-ANDed with the first one.
	 * @return the composed predicate.
	 * @throws NullPointerException if other is null.
	 */
	public static FailableLongPredicate and(FailableLongPredicate predicate, FailableLongPredicate other) {
		// Only other is checked here; predicate is passed on without a null check.
		Objects.requireNonNull(other);
		return new LongPredicatePair(predicate, other);
	}

	/**
	 * Returns a composed {@link FailableLongPredicate} that is the
	 * short-circuiting logical OR of both predicates.
	 *
	 * @param predicate the first predicate.
	 * @param other a predicate that will be logically-ORed with the first one.
	 * @return the composed predicate.
	 * @throws NullPointerException if other is null.
	 */
	public static FailableLongPredicate or(FailableLongPredicate predicate, FailableLongPredicate other) {
		Objects.requireNonNull(other);
		return new CombinedLongPredicate(predicate, other);
	}

	/***
	 * Returns a predicate that represents the logical negation of the given
	 * predicate.
	 *
	 * @param predicate the predicate to negate.
	 * @return a predicate that represents the logical negation of the given
	 * predicate.
	 */
	public static FailableLongPredicate negate(FailableLongPredicate predicate) {
		return new LongPredicateWrapper(predicate);
	}

	/** Tests the value against both predicates, short-circuiting on the first false. */
	public static boolean testAnd(FailableLongPredicate predicate, FailableLongPredicate other, long value) throws Throwable {
		// When predicate returns false or throws, other is never evaluated, so its side effects
		// and exceptions are skipped.
		return predicate.test(value) && other.test(value);
	}

	/** Tests the value against the predicate and negates the result. */
	public static boolean testNegated(FailableLongPredicate predicate, long value) throws Throwable {
		// Any exception from predicate propagates unchanged, and no value is returned.
		return !predicate.test(value);
	}

	/** Tests the value against both predicates, short-circuiting on the first true. */
	public static boolean testOr(FailableLongPredicate predicate, FailableLongPredicate other, long value) throws Throwable {
		// When predicate returns true or throws, other is never evaluated.
		return predicate.test(value) || other.test(value);
	}

	/**
	 * Ignores the value and never throws, despite the throws clause.
	 */
	public static boolean testFalse(long value) throws Throwable {
		return false;
	}

	/**
	 * Ignores the value and never throws, despite the throws clause.
	 */
	public static boolean testTrue(long value) throws Throwable {
		return true;
	}
}
