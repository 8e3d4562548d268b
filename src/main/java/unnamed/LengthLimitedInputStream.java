package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream whose length is known up front, turning an early end of stream into an
 * IOException.
 */
public final class LengthLimitedInputStream extends FilterInputStream {
    private final long expectedLength;
    private long bytesRead;

    private LengthLimitedInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    // Counts bytes read and fails at end of stream if fewer than expected arrived
    private int recordRead(int read) throws IOException {
        // For example, with expected 100, reading 60 bytes and then hitting the end gives
        // "expected: 100, but read: 60".
        if (read >= 0) {
            bytesRead += read;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException(
                    "Failed to read all expected data"
                            + ", expected: "
                            + expectedLength
                            + ", but read: "
                            + bytesRead);
        }
        return read;
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // A single byte counts as 1. End of stream is passed as -1, so the short-read check still
        // applies.
        recordRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] b) throws IOException {
        // Routed through the three-argument read so each byte is counted once.
        return read(b, 0, b.length);
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        return recordRead(super.read(b, off, len));
    }

    public static InputStream limit(InputStream inputStream, long length) {
        return new LengthLimitedInputStream(inputStream, length);
    }

    @Override
    public synchronized int available() throws IOException {
        // The remaining expected bytes cap the estimate; once none remain (or the length is
        // unknown), the underlying stream's estimate stands, so the result is never negative.
        long remaining = expectedLength - bytesRead;
        return remaining > 0 ? (int) Math.min(remaining, in.available()) : in.available();
    }
}
