/*
 * Wraps an input stream and forwards reads, skip, mark, reset and close to it unchanged. The limit
 * given at construction is used only by available().
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
  private final InputStream wrapped;
  private final int limit;

  public LimitedInputStream(InputStream wrapped, int limit) {
    this.wrapped = wrapped;
    this.limit = limit;
  }

  @Override
  public int read() throws IOException {
    return wrapped.read();
  }

  @Override
  public int read(byte[] b) throws IOException {
    return wrapped.read(b);
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    return wrapped.read(b, off, len);
  }

  /**
   * Returns the same constructor limit on every call, whatever has already been read and whatever
   * the wrapped stream reports.
   */
  @Override
  public int available() {
    return limit;
  }

  @Override
  public void close() throws IOException {
    wrapped.close();
  }

  @Override
  public void mark(int readlimit) {
    wrapped.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return wrapped.markSupported();
  }

  @Override
  public void reset() throws IOException {
    wrapped.reset();
  }

  @Override
  public long skip(long n) throws IOException {
    return wrapped.skip(n);
  }
}
