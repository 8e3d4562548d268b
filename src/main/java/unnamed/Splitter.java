/*
 * Splits text on a CharMatcher separator through a TokenSplitter strategy and gathers the tokens
 * into a read-only list. Instances made by on() use NoneCharMatcher.NONE as trimmer and
 * Integer.MAX_VALUE as limit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    final CharMatcher trimmer;
    private final boolean omitEmptyStrings;
    private final TokenSplitter strategy;

    final int limit;

    private Splitter(TokenSplitter strategy) {
        this(strategy, false, NoneCharMatcher.NONE, Integer.MAX_VALUE);
    }
    public static Splitter on(CharMatcher separatorMatcher) {
            Checks.checkNotNull(separatorMatcher);

            return new Splitter(new DelimiterSplitStrategy(separatorMatcher));

        }
    public final List<String> splitToList(CharSequence sequence) {
        Checks.checkNotNull(sequence);
        // The strategy receives this Splitter along with the input, and its iterator decides the
        // tokens; they are copied out in order and wrapped so callers cannot add or remove
        // entries.
        Iterator<String> iterator = strategy.splitTokens(this, sequence);
        List<String> result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return Collections.unmodifiableList(result);
    }
    private Splitter(
            TokenSplitter strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = false;
        this.trimmer = trimmer;
        this.limit = Integer.MAX_VALUE;
    }

}
