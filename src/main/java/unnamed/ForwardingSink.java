/*
 * Holds one delegate Sink, fixed and null-checked at construction. Both delegate() and
 * _deprecated_delegate() return it, and overriding any method here replaces only that one relay.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * Passes every Sink call to delegate unchanged. Subclasses override only the calls they want
 * to intercept.
 */
public abstract class ForwardingSink implements Sink {
    private final Sink delegate;

    public ForwardingSink(Sink delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    public final Sink _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final Sink delegate() {
        return this.delegate;
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Uses the runtime subclass name, so a subclass MySink wrapping d prints "MySink(" + d +
        // ")".
        return getClass().getSimpleName() + "(" + this.delegate + ')';
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // source is null-checked here before delegating, so a subclass that calls super.write gets
        // the same check.
        Intrinsics.checkNotNullParameter(source, "source");
        this.delegate.write(source, byteCount);
    }
}
