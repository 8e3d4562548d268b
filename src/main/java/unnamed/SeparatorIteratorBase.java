package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a CharSequence and hands out the pieces between separators, each trimmed with the
 * splitter's trimmer. Subclasses say where a separator starts and where it ends. Once the
 * splitter's limit is down to one piece, that piece runs to the end of the input.
 */
abstract class SeparatorIteratorBase implements Iterator<String> {
    final CharSequence input;
    final CharMatcher trimmer;
    int offset = 0;
    int limit;
    private String pending;

    SeparatorIteratorBase(Splitter splitter, CharSequence input) {
        this.trimmer = splitter.trimmer;
        this.limit = splitter.limit;
        this.input = input;
    }

    /** Returns where the next separator at or after start begins, or -1 if there is none. */
    abstract int findSeparatorStart(int start);

    /** Returns the index just past the separator that begins at separatorPosition. */
    abstract int findSeparatorEnd(int separatorPosition);

    private String computeNext() {
        int nextStart = offset;
        while (offset != -1) {
            int start = nextStart;
            int end;
            int separatorPosition = findSeparatorStart(offset);
            if (separatorPosition == -1) {
                end = input.length();
                offset = -1;
            } else {
                end = separatorPosition;
                offset = findSeparatorEnd(separatorPosition);
            }
            if (offset == nextStart) {
                // An empty separator: step one character on and look again.
                offset++;
                if (offset > input.length()) {
                    offset = -1;
                }
                continue;
            }
            while (start < end && trimmer.matches(input.charAt(start))) {
                start++;
            }
            while (end > start && trimmer.matches(input.charAt(end - 1))) {
                end--;
            }
            if (limit == 1) {
                end = input.length();
                offset = -1;
                while (end > start && trimmer.matches(input.charAt(end - 1))) {
                    end--;
                }
            } else {
                limit--;
            }
            return input.subSequence(start, end).toString();
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (pending == null) {
            pending = computeNext();
        }
        return pending != null;
    }

    @Override
    public final String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String result = pending;
        pending = null;
        return result;
    }
}
