/*
 * Token splitter that separates a CharSequence at the characters matched by a CharMatcher, handing
 * the work to a SeparatorIterator.
 */
package unnamed;

import java.util.Iterator;

final class DelimiterSplitStrategy implements TokenSplitter {
    final CharMatcher delimiter;

    DelimiterSplitStrategy(CharMatcher delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public final Iterator splitTokens(Splitter splitter, CharSequence charSequence) {
        return new SeparatorIterator(this, splitter, charSequence);
    }
}
