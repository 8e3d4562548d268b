/*
 * Static facade that forwards each sequence helper unchanged to SequenceOperations,
 * IteratorSequences or SequenceFromIterable. Callers therefore import a single class.
 * loadMainDispatcher relies on asSequence and toList to turn a ServiceLoader iterator into a list.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.Iterator;
import java.util.List;

public final class SequenceUtilsKt extends SequenceOperations {
    public static final Sequence generateSequence(Function0 $this$generateSequence) {
        return SequenceFromIterable.generateSequence($this$generateSequence);
    }

    public static final Sequence asSequence(Iterator $this$asSequence) {
        return IteratorSequences.asSequence($this$asSequence);
    }

    public static final Iterable asIterable(Sequence $this$asIterable) {
        return SequenceOperations.asIterable($this$asIterable);
    }

    /**
     * The count i reaches SequenceOperations.drop without any check here.
     */
    public static final Sequence drop(Sequence $this$drop, int i) {
        return SequenceOperations.drop($this$drop, i);
    }

    /**
     * The trailing int and Object are passed through untouched; SequenceOperations.joinToString
     * alone decides how they are used.
     */
    public static final String joinToString(Sequence $this$joinToString, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 function1, int i, Object obj) {
        return SequenceOperations.joinToString($this$joinToString, separator, prefix, postfix, limit, truncated, function1, i, obj);
    }

    public static final Sequence filter(Sequence $this$filter, Function1 predicate) {
        return SequenceOperations.filter($this$filter, predicate);
    }

    public static final List toList(Sequence $this$toList) {
        return SequenceOperations.toList($this$toList);
    }
}
