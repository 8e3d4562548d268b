/*
 * Small collection helpers. createListBuilder returns a kotlin ListBuilder typed as List, and
 * buildList finishes it. toSingletonList wraps one element, and copyToObjectArray returns the
 * given array or an Object[] copy of it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;

class ListBuilderKt {
    public static <E> List<E> buildList(List<E> builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Any List not made by createListBuilder fails this cast with ClassCastException.
        return ((ListBuilder) builder).build();
    }

    public static <E> List<E> createListBuilder(int capacity) {
        return new ListBuilder(capacity);
    }

    public static <T> List<T> toSingletonList(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final <T> Object[] copyToObjectArray(T[] array, boolean reuseIfPossible) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // The array is reused only when its runtime class is exactly Object[]; a String[] is
        // copied even when reuseIfPossible is true.
        if (reuseIfPossible && Intrinsics.areEqual(array.getClass(), Object[].class)) {
            return array;
        }
        Object[] copyOf = Arrays.copyOf(array, array.length, Object[].class);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, this.size, Array<Any?>::class.java)");
        return copyOf;
    }
}
