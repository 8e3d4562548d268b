/*
 * Reads a report file and returns its bytes gzip-compressed in memory, as a crash report payload
 * tied to a session id. When the file is missing or unreadable, both the payload and the report
 * are null.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A {@link ReportDataSource} backed by a file whose contents are gzip-compressed when read.
 */
class CompressedFileReportSource implements ReportDataSource {

  private final String sessionId;
  private final String fileName;
  private final File file;

  CompressedFileReportSource(final String sessionId, final String fileName, final File file) {
    this.sessionId = sessionId;
    this.fileName = fileName;
    this.file = file;
  }

  /**
   * Streams the file through a gzip encoder 8 KB at a time; for example, a 20,000-byte file takes
   * reads of 8192, 8192 and 3616. Returns null when openStream gives nothing or an IOException
   * occurs, and rethrows other throwables after closing the streams.
   */
  private byte[] readCompressedBytes() {
    byte[] result;
    byte[] inputBuffer = new byte[8192];
    InputStream inputStream = null;
    try {
      inputStream = openStream();
      ByteArrayOutputStream outStream = new ByteArrayOutputStream();
      GZIPOutputStream gzipStream = null;
      try {
        gzipStream = new GZIPOutputStream(outStream);
        final InputStream stream = inputStream;
        if (stream == null) {
          // Closed even on this early return so the encoder's resources are released.
          gzipStream.close();
          return null;
        }
        while (true) {
          final int read = stream.read(inputBuffer);
          // A read of 0 or -1 ends the loop.
          if (read > 0) {
            gzipStream.write(inputBuffer, 0, read);
          } else {
            // finish writes the gzip trailer; without it the bytes taken next would be incomplete.
            gzipStream.finish();
            result = outStream.toByteArray();
            break;
          }
        }
        gzipStream.close();
      } catch (Throwable e) {
        if (gzipStream != null) {
          try {
            gzipStream.close();
          } catch (Throwable ignored) {}
        }
        try {
          outStream.close();
        } catch (Throwable ignored) {}
        throw e;
      }
      outStream.close();
      if (inputStream != null) {
        inputStream.close();
      }
      return result;
    } catch (IOException e) {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (Throwable ignored) {}
      }
      return null;
    } catch (Throwable e) {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (Throwable ignored) {}
      }
      throw e;
    }
  }

  /**
   * Null when the file could not be read. Otherwise the compressed bytes and the session id go
   * into the report builder chain.
   */
  @Override
  public CrashlyticsReport.c.b toReport() {
    final byte[] compressedBytes = readCompressedBytes();
    return compressedBytes != null ? CrashlyticsReport.c.b.a()
            .b(compressedBytes).c(this.sessionId).a() : null;
  }

  /**
   * Null when the path is absent, is a directory, or fails to open.
   */
  @Override
  public InputStream openStream() {
    InputStream result = null;
    if (file.exists() && file.isFile()) {
      try {
        result = new FileInputStream(file);
      } catch (FileNotFoundException e) {

      }
    }
    return result;
  }

  @Override
  public String getFileName() {
    return fileName;
  }
}
