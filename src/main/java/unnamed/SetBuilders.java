package unnamed;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper functions for building sets.
 */
class SetBuilders {

	/**
	 * Finishes the given builder set and returns the built set.
	 */
	public static  <E> Set<E> build(final Set<E> builder) {
		Intrinsics.checkNotNullParameter(builder, "builder");
		// The cast only succeeds for sets made by createBuilder; any other Set throws
		// ClassCastException.
		return ((SetBuilder) builder).build();
	}

	/**
	 * Creates a new instance of the kotlin.collections.builders.SetBuilder with the specified [initialCapacity].
	 *
	 * @param initialCapacity the initial capacity of the builder.
	 */
	public static  <E> Set<E> createBuilder(final int initialCapacity) {
		return new SetBuilder<>(initialCapacity);
	}

	/**
	 * Returns an immutable set containing only the specified object [element].
	 */
	public static final <T> Set<T> singletonSet(T element) {
		// Collections.singleton returns an immutable one-element set, and a null element is kept
		// as is.
		Set set = Collections.singleton(element);
		Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
		return set;
	}
}
