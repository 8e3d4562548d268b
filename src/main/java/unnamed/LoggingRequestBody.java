/*
 * Writes the delegate's body through a LoggingOutputStream that wraps the real stream with the
 * given logger, level and length limit. The log content is closed in a finally block even when
 * writing throws, but out is flushed only after a write that succeeds.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggingRequestBody implements StreamWritable {

  private final StreamWritable delegate;
  private final Logger logger;
  private final Level level;
  private final int maxBodyLength;

  public LoggingRequestBody(StreamWritable delegate, Logger logger, Level level, int maxBodyLength) {
    this.delegate = delegate;
    this.logger = logger;
    this.level = level;
    this.maxBodyLength = maxBodyLength;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    LoggingOutputStream loggingStream =
        new LoggingOutputStream(out, logger, level, maxBodyLength);
    try {
      delegate.writeTo(loggingStream);
    } finally {
      loggingStream.getLogContent().close();
    }
    out.flush();
  }
}
