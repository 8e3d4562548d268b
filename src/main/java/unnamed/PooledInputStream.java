/*
 * Reuses InputStream wrappers from a shared pool. obtain takes a wrapper or builds one and sets
 * its stream; the read and skip methods report IOExceptions through getException instead of
 * throwing; recycle clears the instance and returns it to the pool. Callers should check
 * getException after reading. After recycle the stream is null and another obtain may hand the
 * same instance out again, so it should not be used.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;
import com.bumptech.glide.util.Util;

public class PooledInputStream extends InputStream {
    private static final Queue<PooledInputStream> pool = Util.createQueue(0);
    private InputStream stream;
    private IOException exception;

    public static PooledInputStream obtain(InputStream resourceLoader) {
        PooledInputStream pooled = null;
        Queue<PooledInputStream> queue = pool;
        // obtain and recycle both lock on the queue itself, so pool access from several threads is
        // serialized.
        synchronized (queue) {
            pooled = queue.poll();
        }
        if (pooled == null)
            pooled = new PooledInputStream();
        pooled.setStream(resourceLoader);
        return pooled;
    }


    @Override
    public int available() throws IOException {
        // Unlike read and skip, available, close and reset let IOException through directly.
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    public void recycle() {
        // Clearing the exception keeps one user's failure from showing to the next user.
        exception = null;
        stream = null;
        Queue<PooledInputStream> queue = pool;
        synchronized (queue) {
            queue.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return stream.skip(byteCount);
        } catch (IOException e) {
            // A failed skip stores the error and reports 0 bytes skipped.
            exception = e;
        }
        return 0L;
    }

    PooledInputStream() {
    }

    void setStream(InputStream inputStream) {
        stream = inputStream;
    }

    public IOException getException() {
        return exception;
    }

    @Override
    public int read(byte[] byteBuffer) {
        try {
            return stream.read(byteBuffer);
        } catch (IOException e) {
            exception = e;
        }
        // A failure looks like end of stream; only getException tells the two apart.
        return -1;
    }

    @Override
    public int read(byte[] byteBuffer, int offset, int byteCount) {
        try {
            return stream.read(byteBuffer, offset, byteCount);
        } catch (IOException e) {
            exception = e;
        }
        return -1;
    }

    @Override
    public int read() {
        try {
            return stream.read();
        } catch (IOException e) {
            exception = e;
        }
        return -1;
    }

    @Override
    public void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }
}
