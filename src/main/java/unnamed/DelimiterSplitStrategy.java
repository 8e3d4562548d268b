package unnamed;

import java.util.Iterator;

final class DelimiterSplitStrategy implements TokenSplitter {
    final BaseFragmentTemplate delimiter;

    DelimiterSplitStrategy(BaseFragmentTemplate delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public final Iterator splitTokens(Splitter splitter, CharSequence charSequence) {
        return new SeparatorIterator(this, splitter, charSequence);
    }
}
