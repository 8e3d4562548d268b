package unnamed;

import java.util.Iterator;

/**
 * Splits a CharSequence into string pieces for a given splitter.
 */
interface TokenSplitter {

    /**
     * Returns an iterator over the pieces of sequence, separated by splitter.
     */
    Iterator<String> splitTokens(Splitter splitter, CharSequence sequence);
}
