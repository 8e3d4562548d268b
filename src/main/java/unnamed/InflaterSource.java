package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;

/**
 * A source that uses {@code java.util.zip.Inflater} to decompress data read from another source.
 */
public final class InflaterSource implements ByteSource {

    private final BufferedSource source;
    private final Inflater inflater;


    private int pendingInput;
    private boolean closed;


    public InflaterSource(ByteSource source, Inflater inflater) {
        this(Okio.buffer(source), inflater);
    }

    public InflaterSource(BufferedSource source, Inflater inflater) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.source = source;
        this.inflater = inflater;
    }

    /**
     * Decompresses deflated bytes into {@code sink}. Call this repeatedly until {@code sink} has all
     * of the decompressed data. Returns the number of bytes read which will be 0 if the inflater has
     * finished, requires a preset dictionary, or if it needs more input data before it can produce
     * more decompressed data.
     */
    public long inflateInto(Buffer2 sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (!(byteCount >= 0)) {
            throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
        }
        if (!!closed) throw new IllegalStateException("closed".toString());
        if (byteCount == 0L) return 0;

        try {
            Segment tail = sink.writableSegment(1);
            // Writes are capped at the free space in the tail segment. For example, with limit
            // 8000 at most 8192 − 8000 = 192 bytes are inflated.
            int toRead = (int) Math.min(byteCount, 8192 - tail.limit);

            // Decompress the inflater's compressed data into the sink.
            refillInput();
            int bytesInflated = inflater.inflate(tail.data, tail.limit, toRead);
            // This runs after every inflate, so the source drops only the bytes the inflater
            // consumed. Unconsumed bytes stay buffered and are offered again on the next refill.
            releaseConsumedInput();

            if (bytesInflated > 0) {
                tail.limit += bytesInflated;
                sink.setSize(sink.size() + bytesInflated);
                return bytesInflated;
            }

            // If writableSegment added an empty tail and nothing was inflated, that segment is
            // unlinked and recycled, so the sink holds no empty segment.
            if (tail.pos == tail.limit) {
                sink.head = tail.pop();
                SegmentPool.recycle(tail);
            }

            return 0;
        } catch (DataFormatException e) {
            throw new IOException(e);
        }
    }

    @Override public void close() throws IOException {
        // close() can be called repeatedly. The inflater is ended before the source is closed.
        if (closed) return;
        inflater.end();
        closed = true;
        source.close();
    }

    @Override public long read(Buffer2 sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        do {
            long bytesInflated = inflateInto(sink, byteCount);
            if (bytesInflated > 0 ) return bytesInflated;
            // Zero bytes combined with a finished inflater, or one that needs a dictionary, is
            // reported as end of stream.
            if (inflater.finished() || inflater.needsDictionary()) return -1;
        } while (!source.exhausted());
        // The source ran out while the inflater still expected more data.
        throw new EOFException("source exhausted prematurely");
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    /**
     * When the inflater has no decompressed data it may have buffered input data. Any bytes will be
     * in {@link #pendingInput} should be consumed now.
     */
    private void releaseConsumedInput() throws IOException {
        if (pendingInput == 0) return;
        // Example: pendingInput 100 with 30 left in the inflater gives a skip of 70 source bytes,
        // leaving pendingInput at 30.
        int toRelease = pendingInput - inflater.getRemaining();
        pendingInput -= toRelease;
        source.skip(toRelease);
    }

    /**
     * Hands the head segment of the source's buffer to the inflater if it needs input. Returns true
     * if the source is exhausted.
     */
    public boolean refillInput() throws IOException {
        if (!inflater.needsInput()) return false;

        if (source.exhausted()) return true;

        // The head is non-null here because exhausted() returned false. Only this one segment is
        // handed to the inflater per refill.
        Segment head = source.getBuffer().head;
        Intrinsics.checkNotNull(head);
        pendingInput = head.limit - head.pos;
        inflater.setInput(head.data, head.pos, pendingInput);
        return false;
    }
}
