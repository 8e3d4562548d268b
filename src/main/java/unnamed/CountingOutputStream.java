/*
 * Discards every byte written and only tallies how many there were, so bytesWritten gives the size
 * of whatever passed through.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

final class CountingOutputStream extends OutputStream {
  long bytesWritten = 0L;

  @Override
  public final void write(byte[] bytes, int offset, int length) throws IOException {
    this.bytesWritten += (long) length;
  }

  @Override
  public final void write(int b) throws IOException {
    this.bytesWritten++;
  }
}
