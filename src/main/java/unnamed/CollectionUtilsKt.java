/*
 * Kotlin-style extension helpers for lists and iterables; both throw on a null receiver.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import kotlin.jvm.internal.Intrinsics;

class CollectionUtilsKt extends BaseCollectionUtilsKt {
    public static final <T> void reverseList(List<T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Collections.reverse(list);
    }

    /**
     * TreeSet sorts by natural ordering and keeps one element per compareTo-equal group, so [3, 1,
     * 3] gives [1, 3].
     */
    public static <T extends Comparable<? super T>> SortedSet<T> toSortedSet(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return IterableUtilsKt.toCollection(iterable, new TreeSet<>());
    }
}
