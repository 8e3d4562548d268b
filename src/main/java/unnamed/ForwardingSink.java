package unnamed;

import java.io.IOException;

import okio.b;

/**
 * Passes every OutputSink call to delegate unchanged. Subclasses override only the calls they want
 * to intercept.
 */
public abstract class ForwardingSink implements OutputSink {
    private final OutputSink delegate;

    public ForwardingSink(OutputSink delegate) {
        Intrinsics.g(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Returns the same object as delegate().
     */
    public final OutputSink _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final OutputSink delegate() {
        return this.delegate;
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public b timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Prints as subclass name plus delegate, for example "MySink(delegate)".
        return getClass().getSimpleName() + "(" + this.delegate + ')';
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        Intrinsics.g(source, "source");
        this.delegate.write(source, byteCount);
    }
}
