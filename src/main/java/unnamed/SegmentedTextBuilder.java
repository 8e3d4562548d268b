/*
 * Accumulates text in a chain of char arrays: when currentBuffer fills up it moves into the
 * segments list and writing continues in a fresh, larger buffer, so appends never copy earlier
 * content. A second mode treats the content as the slice of currentSegment described by
 * segmentStart and segmentLength, and every append first copies that slice into an owned buffer.
 * The String and char array results are cached, and any append or reset clears both caches.
 * Buffers come from the BufferPool when one is given, and releaseBuffers hands currentBuffer back
 * to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class SegmentedTextBuilder {
    /**
     * Zero-length array shared by every empty result, so reading empty contents allocates nothing.
     */
    static final char[] EMPTY_CHARS = new char[0];
    private final BufferPool recycler;
    private char[] currentBuffer;
    /**
     * Number of chars used in currentBuffer; all earlier content lives in segments.
     */
    private int currentLength;
    private ArrayList<char[]> segments;
    /**
     * Lets reset skip clearing segments when no array was ever pushed, including while the list is
     * still null.
     */
    private boolean hasSegments;
    /**
     * Sum of the array lengths in segments; each pushed array counts at its full length.
     */
    private int segmentsTotalLength;
    private String cachedString;
    private char[] cachedChars;
    /**
     * -1 means the content is owned in segments plus currentBuffer, while 0 or more means the
     * content is the slice of currentSegment starting here. The default of 0 puts a new builder in
     * slice mode with length 0, so it reads as empty and its first append goes through
     * resetWithSharedSegment, which allocates currentBuffer.
     */
    private int segmentStart;
    private int segmentLength;
    private char[] currentSegment;

    public SegmentedTextBuilder(BufferPool recycler) {
        this.recycler = recycler;
    }

    /**
     * Takes a buffer of at least minSize chars from the pool under index 2, the same index
     * releaseBuffers returns to. Without a pool it allocates at least 1000 chars, so a minSize of
     * 16 gives 1000.
     */
    private char[] allocBuffer(int minSize) {
        if (recycler != null) {
            return recycler.takeCharsWithMin(2, minSize);
        }
        return new char[Math.max(minSize, 1000)];
    }

    private void resetSegments() {
        hasSegments = false;
        segments.clear();
        segmentsTotalLength = 0;
        currentLength = 0;
    }

    /**
     * Pushes the current buffer into segments and starts an empty one half again as large, clamped
     * to 1000..262144 chars. For example, a 1000-char buffer is followed by 1500 and then 2250.
     * The minSize argument does not affect the new size.
     */
    private void expandCurrentSegment(int minSize) {
        if (segments == null) {
            segments = new ArrayList<>();
        }
        char[] temp = currentBuffer;
        hasSegments = true;
        segments.add(temp);
        segmentsTotalLength += temp.length;
        currentLength = 0;

        int oldLen = temp.length;
        int newLen = oldLen + (oldLen >> 1);
        if (newLen < 1000) {
            newLen = 1000;
        } else if (newLen > 262144) {
            newLen = 262144;
        }
        currentBuffer = createBuffer(newLen);
    }

    public void appendChar(char c) {
        if (segmentStart >= 0) {
            resetWithSharedSegment(16);
        }
        cachedString = null;
        cachedChars = null;
        char[] buf = currentBuffer;
        // A full buffer is pushed to segments and the char goes at index 0 of the new one.
        if (currentLength >= buf.length) {
            expandCurrentSegment(1);
            buf = currentBuffer;
        }
        buf[currentLength++] = c;
    }

    private char[] buildContentsArray() {
        if (cachedString != null) {
            return cachedString.toCharArray();
        }
        // In slice mode the result is a copy of the slice, never the shared array itself.
        if (segmentStart >= 0) {
            int segLen = segmentLength;
            if (segLen < 1) {
                return EMPTY_CHARS;
            }
            return (segmentStart > 0)
                    ? Arrays.copyOfRange(currentSegment, segmentStart, segmentStart + segLen)
                    : Arrays.copyOf(currentSegment, segLen);
        }
        // With both caches empty and owned content, this total is segmentsTotalLength plus
        // currentLength. Each segment is copied whole, followed by the used part of currentBuffer,
        // in append order.
        int total = getCurrentSegmentSize();
        if (total < 1) {
            return EMPTY_CHARS;
        }
        char[] result = createBuffer(total);
        int offset = 0;
        if (segments != null) {
            for (int i = 0, size = segments.size(); i < size; ++i) {
                char[] segment = segments.get(i);
                int len = segment.length;
                System.arraycopy(segment, 0, result, offset, len);
                offset += len;
            }
        }
        System.arraycopy(currentBuffer, 0, result, offset, currentLength);
        return result;
    }

    /**
     * Later calls return the same cached array until the next append or reset, so changes a caller
     * makes to it show up in later reads, contentsAsString included.
     */
    public char[] getContentsAsArray() {
        char[] chars = cachedChars;
        if (chars == null) {
            chars = buildContentsArray();
            cachedChars = chars;
        }
        return chars;
    }

    /**
     * Leaves slice mode by copying the slice into an owned buffer with room for appendMinSize more
     * chars, reusing currentBuffer when it is already big enough. For example, a 10-char slice
     * before a 5-char append needs 15 chars: the slice lands at index 0 and currentLength becomes
     * 10.
     */
    private void resetWithSharedSegment(int appendMinSize) {
        int segLen = segmentLength;
        segmentLength = 0;
        char[] segBuf = currentSegment;
        currentSegment = null;
        int segOffset = segmentStart;
        segmentStart = -1;

        int minSize = appendMinSize + segLen;
        if (currentBuffer == null || minSize > currentBuffer.length) {
            currentBuffer = allocBuffer(minSize);
        }
        if (segLen > 0) {
            System.arraycopy(segBuf, segOffset, currentBuffer, 0, segLen);
        }
        segmentsTotalLength = 0;
        currentLength = segLen;
    }

    public void appendString(String text, int start, int len) {
        if (segmentStart >= 0) {
            resetWithSharedSegment(len);
        }
        cachedString = null;
        cachedChars = null;

        char[] targetBuf = currentBuffer;
        // Fast path: the whole range fits after currentLength. Otherwise the free tail is filled
        // first and the rest goes into new buffers. Example: with a 1000-char buffer holding 900,
        // appending 300 puts 100 in the tail, pushes the buffer, and copies the other 200 into a
        // new 1500-char buffer, leaving currentLength at 200.
        int spaceInCurrent = targetBuf.length - currentLength;
        if (spaceInCurrent >= len) {
            text.getChars(start, start + len, targetBuf, currentLength);
            currentLength += len;
            return;
        }
        int remaining = len;
        int offset = start;
        if (spaceInCurrent > 0) {
            text.getChars(offset, offset + spaceInCurrent, targetBuf, currentLength);
            offset += spaceInCurrent;
            remaining -= spaceInCurrent;
        }
        // remaining is always positive here, because len exceeded the free space; the body sizes
        // each copy by the new buffer's length, so inputs longer than 262144 chars span several
        // buffers.
        do {
            expandCurrentSegment(remaining);
            int toCopy = Math.min(currentBuffer.length, remaining);
            text.getChars(offset, offset + toCopy, currentBuffer, 0);
            currentLength += toCopy;
            offset += toCopy;
            remaining -= toCopy;
        } while (remaining > 0);
    }

    /**
     * Splits its input exactly as appendString does, copying from a char array instead of a
     * String.
     */
    public void appendChars(char[] src, int offset, int length) {
        if (segmentStart >= 0) {
            resetWithSharedSegment(length);
        }
        cachedString = null;
        cachedChars = null;

        char[] buf = currentBuffer;
        int spaceInTarget = buf.length - currentLength;
        if (spaceInTarget >= length) {
            System.arraycopy(src, offset, buf, currentLength, length);
            currentLength += length;
            return;
        }
        int currentOffset = offset;
        int remaining = length;
        if (spaceInTarget > 0) {
            System.arraycopy(src, currentOffset, buf, currentLength, spaceInTarget);
            currentOffset += spaceInTarget;
            remaining -= spaceInTarget;
        }
        do {
            expandCurrentSegment(remaining);
            int toCopy = Math.min(currentBuffer.length, remaining);
            System.arraycopy(src, currentOffset, currentBuffer, 0, toCopy);
            currentLength += toCopy;
            currentOffset += toCopy;
            remaining -= toCopy;
        } while (remaining > 0);
    }

    /**
     * Builds the String once and caches it. It reuses cachedChars when present, reads the slice in
     * slice mode, and joins segments only when some exist; with no segments and 5 used chars it
     * copies just those 5.
     */
    public String contentsAsString() {
        String text = cachedString;
        if (text == null) {
            if (cachedChars != null) {
                text = new String(cachedChars);
            } else {
                if (segmentStart >= 0) {
                    int segLen = segmentLength;
                    if (segLen < 1) {
                        text = "";
                    } else {
                        text = new String(currentSegment, segmentStart, segLen);
                    }
                } else {
                    int segTotal = segmentsTotalLength;
                    if (segTotal == 0) {
                        text = (currentLength != 0) ? new String(currentBuffer, 0, currentLength) : "";
                    } else {
                        StringBuilder sb = new StringBuilder(segTotal + currentLength);
                        if (segments != null) {
                            for (int i = 0, size = segments.size(); i < size; ++i) {
                                char[] segment = segments.get(i);
                                sb.append(segment, 0, segment.length);
                            }
                        }
                        sb.append(currentBuffer, 0, currentLength);
                        text = sb.toString();
                    }
                }
            }
            cachedString = text;
        }
        return text;
    }

    /**
     * Clears all content and caches, leaves slice mode, and returns currentBuffer so the caller
     * can write into it directly. If no buffer exists it allocates one from the pool, or at 1000
     * chars without a pool. setCurrentLength then records how many chars were written.
     */
    public char[] resetAndGetBuffer() {
        segmentStart = -1;
        currentLength = 0;
        segmentLength = 0;
        currentSegment = null;
        cachedString = null;
        cachedChars = null;
        if (hasSegments) {
            resetSegments();
        }
        char[] buf = currentBuffer;
        if (buf == null) {
            currentBuffer = buf = allocBuffer(0);
        }
        return buf;
    }

    /**
     * Pushes currentBuffer to segments however much of it is filled and returns a new buffer sized
     * by the same growth rule as expandCurrentSegment. The whole array length is added to
     * segmentsTotalLength, so every char of the pushed array becomes part of the content.
     */
    public char[] finishCurrentSegment() {
        if (segments == null) {
            segments = new ArrayList<>();
        }
        hasSegments = true;
        segments.add(currentBuffer);
        int oldLen = currentBuffer.length;
        segmentsTotalLength += oldLen;
        currentLength = 0;

        int newLen = oldLen + (oldLen >> 1);
        if (newLen < 1000) {
            newLen = 1000;
        } else if (newLen > 262144) {
            newLen = 262144;
        }
        currentBuffer = createBuffer(newLen);
        return currentBuffer;
    }

    /**
     * With a pool, currentBuffer goes back to the pool and the field is cleared, so a later
     * resetAndGetBuffer takes a fresh one. Without a pool only the content is cleared.
     */
    public void releaseBuffers() {
        if (recycler == null) {
            reset();
        } else if (currentBuffer != null) {
            reset();
            char[] buf = currentBuffer;
            currentBuffer = null;
            recycler.releaseChars(2, buf);
        }
    }

    /**
     * Drops the content and caches and leaves slice mode, but keeps currentBuffer for reuse.
     */
    public void reset() {
        segmentStart = -1;
        currentLength = 0;
        segmentLength = 0;
        currentSegment = null;
        cachedString = null;
        cachedChars = null;
        if (hasSegments) {
            resetSegments();
        }
    }

    /**
     * Returns the total char count of the content, checking in order the slice, the cached array,
     * the cached string, and then segments plus current buffer.
     */
    public int getCurrentSegmentSize() {
        if (segmentStart >= 0) {
            return segmentLength;
        }
        if (cachedChars != null) {
            return cachedChars.length;
        }
        if (cachedString != null) {
            return cachedString.length();
        }
        return segmentsTotalLength + currentLength;
    }

    /**
     * Sets the used length of currentBuffer directly, without clearing the caches or checking the
     * buffer's bounds.
     */
    public void setCurrentLength(int len) {
        currentLength = len;
    }

    private char[] createBuffer(int size) {
        return new char[size];
    }

    @Override
    public String toString() {
        return contentsAsString();
    }
}
