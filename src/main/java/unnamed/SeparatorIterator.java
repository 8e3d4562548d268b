/*
 * Splits a sequence at single-character separators: each search asks the splitter's delimiter
 * matcher for the next match from the given start, and the separator always ends one character
 * later.
 */
package unnamed;

final class SeparatorIterator extends SeparatorIteratorBase {
    private final DelimiterSplitStrategy splitter;

    SeparatorIterator(DelimiterSplitStrategy splitter, Splitter limit, CharSequence sequence) {
        super(limit, sequence);
        this.splitter = splitter;
    }

    @Override
    final int findSeparatorStart(int start) {
        return this.splitter.delimiter.indexIn(input, start);
    }

    @Override
    final int findSeparatorEnd(int separatorPosition) {
        return separatorPosition + 1;
    }
}
