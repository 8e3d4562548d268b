package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffers writes in an array borrowed from the pool and returns the array when the stream is
 * closed.
 */
public final class BufferedPoolOutputStream extends OutputStream {
  private ServiceRegistry pool;

  private final OutputStream out;

  private byte[] buffer;
  private int count;

  /**
   * @param out The output to wrap.
   * @param pool The byte array pool to use for the internal buffer.
   */
  public BufferedPoolOutputStream(OutputStream out, ServiceRegistry pool) {
    // Default buffer size is 64 KiB.
    this(out, pool, 65536);
  }

  BufferedPoolOutputStream(OutputStream out, ServiceRegistry pool, int bufferSize) {
    this.out = out;
    this.pool = pool;
    this.buffer = pool.get(bufferSize, byte[].class);
  }

  // Writes all buffered data to the underlying stream if the buffer is full.
  private void flushIfFull() throws IOException {
    if (count == buffer.length) {
      flushBuffer();
    }
  }

  // Writes all currently buffered data to the underlying stream.
  private void flushBuffer() throws IOException {
    if (count > 0) {
      out.write(buffer, /* off= */ 0, count);
      count = 0;
    }
  }

  @Override
  public void write(int oneByte) throws IOException {
    // Room always exists here because every write drains the buffer as soon as it becomes full.
    buffer[count++] = (byte) oneByte;
    flushIfFull();
  }

  @Override
  public void write(byte[] buffer) throws IOException {
    write(buffer, /* off= */ 0, buffer.length);
  }

  @Override
  public void write(byte[] buffer, final int offset, final int length) throws IOException {
    int currentOffset = 0;
    // A zero-length write still runs one pass, which copies nothing.
    do {
      int currentRelativeOffset = currentOffset + offset;
      int remaining = length - currentOffset;

      // If we're completely empty and there's a big write, just skip our buffer.
      if (count == 0 && remaining >= this.buffer.length) {
        out.write(buffer, currentRelativeOffset, remaining);
        return;
      }

      // Example: with a buffer of 65536 and count 65000, a 1000-byte write copies 536 bytes and
      // flushes. The next pass copies the remaining 464 bytes.
      int bytesToWrite = Math.min(remaining, this.buffer.length - count);
      System.arraycopy(buffer, currentRelativeOffset, this.buffer, count, bytesToWrite);
      count += bytesToWrite;
      currentOffset += bytesToWrite;
      flushIfFull();
    } while (currentOffset < length);
  }

  private void releaseBuffer() {
    if (buffer != null) {
      pool.put(buffer);
      buffer = null;
    }
  }

  @Override
  public void close() throws IOException {
    try {
      flush();
    } finally {
      out.close();
    }
    // The buffer is now null, so no writes may follow close.
    releaseBuffer();
  }

  @Override
  public void flush() throws IOException {
    flushBuffer();
    out.flush();
  }
}
