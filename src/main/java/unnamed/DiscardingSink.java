/*
 * An okio Sink that throws away everything written to it: close and flush do nothing, and timeout
 * returns Timeout.NONE, so writes never time out.
 */
package unnamed;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

final class DiscardingSink implements Sink {
    public DiscardingSink() {}

    @Override
    public void close() {
    }


    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        // skip removes exactly byteCount bytes from the source buffer, so the writer's buffer
        // drains; it throws EOFException if the buffer holds fewer.
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
