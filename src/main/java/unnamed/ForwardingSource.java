/*
 * An okio Source wrapper that passes reads, timeout and close straight to a delegate. It serves as
 * a base class whose subclasses override read to observe or alter bytes on their way through.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

public abstract class ForwardingSource implements Source {
    private final Source delegate;

    public ForwardingSource(Source byteSource) {
        Intrinsics.checkNotNullParameter(byteSource, "delegate");
        this.delegate = byteSource;
    }

    /**
     * Returns the same delegate as delegate().
     */
    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final Source delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer buffer, long j) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "sink");
        // The byte count j and the result are passed through unchanged, including -1 at the end of
        // the stream.
        return this.delegate.read(buffer, j);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Uses the runtime class's simple name, so a subclass prints under its own name around the
        // delegate.
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
