/*
 * Static helper that wraps two values in a Kotlin Pair, in argument order.
 */
package unnamed;

import kotlin.Pair;

public final class PairFactory {

    public static final <A, B> Pair<A, B> of(final A first, final B second) {
        return new Pair<>(first, second);
    }


}
