/*
 * Compresses bytes with a java.util.zip.Deflater and writes the output into a buffered downstream
 * sink. write feeds each source segment to the deflater and drains the compressed bytes straight
 * into the sink's buffer segments. flush uses a sync flush so all pending data reaches the sink.
 * close finishes the stream, ends the deflater and closes the sink.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class DeflaterSink implements Sink {
    private final Deflater deflater;

    /**
     * Makes close run only once; it is set even when a closing step failed.
     */
    private boolean closed;

    private final BufferedSink sink;

    public DeflaterSink(BufferedSink sink, Deflater deflater) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        Intrinsics.checkNotNullParameter(deflater, "deflater");
        this.sink = sink;
        this.deflater = deflater;
    }

    @IgnoreJRERequirement
    private final void deflate(boolean flush) {
        try {
            BufferedSink sink = this.sink;
            Buffer2 buffer = sink.getBuffer();
            while (true) {
                // Compressed output is written directly into a segment with at least one free
                // byte; 8192 - limit is the room left in it.
                Segment segment = buffer.writableSegment(1);
                // Mode 2 is Deflater.SYNC_FLUSH, which forces out all buffered compressed data.
                int n = flush ? this.deflater.deflate(segment.data, segment.limit, 8192 - segment.limit, 2) : this.deflater.deflate(segment.data, segment.limit, 8192 - segment.limit);
                if (n > 0) {
                    segment.limit += n;
                    buffer.setSize(buffer.size() + n);
                    sink.W();
                } else if (this.deflater.needsInput()) {
                    // A segment that received no bytes is recycled rather than left empty in the
                    // buffer.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.b();
                        SegmentPool.recycle(segment);
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void finish() {
        this.deflater.finish();
        deflate(false);
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        // Each step runs even if an earlier one failed, so the deflater is still ended and the
        // sink still closed; only the first failure is rethrown.
        Throwable firstException = null;
        try {
            finish();
        } catch (Throwable th) {
            firstException = th;
        }
        try {
            this.deflater.end();
        } catch (Throwable th) {
            if (firstException == null) {
                firstException = th;
            }
        }
        try {
            this.sink.close();
        } catch (Throwable th) {
            if (firstException == null) {
                firstException = th;
            }
        }
        this.closed = true;
        if (firstException != null) {
            throw sneakyThrow(firstException);
        }
    }

    @Override
    public void flush() throws IOException {
        deflate(true);
        this.sink.flush();
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        // Validates byteCount against the number of bytes in source.
        OkioUtil.checkOffsetAndCount(source.size(), 0L, byteCount);
        long remaining = byteCount;
        while (remaining > 0) {
            Segment segment = source.head;
            Intrinsics.checkNotNull(segment);
            // Consumes at most one segment per pass. The deflater is drained before the segment is
            // advanced or recycled, since Deflater.setInput keeps a reference to that array.
            int toWrite = (int) Math.min(remaining, segment.limit - segment.pos);
            this.deflater.setInput(segment.data, segment.pos, toWrite);
            deflate(false);
            source.setSize(source.size() - toWrite);
            segment.pos += toWrite;
            if (segment.pos == segment.limit) {
                source.head = segment.b();
                SegmentPool.recycle(segment);
            }
            remaining -= toWrite;
        }
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    public String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }

    public DeflaterSink(Sink sink, Deflater deflater) {
        this(Okio.buffer(sink), deflater);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
