/*
 * Wraps an in-memory byte array as a named file for a Crashlytics report: it hands out the raw
 * bytes as a stream and a gzip-compressed copy as the report payload, and treats null or
 * zero-length bytes as no content.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

class GzipFilePayload implements FilePayload {

  private final byte[] payload;
  private final String payloadFileName;
  private final String fileName;

  GzipFilePayload(String payloadFileName, String fileName, byte[] payload) {
    this.payloadFileName = payloadFileName;
    this.fileName = fileName;
    this.payload = payload;
  }

  private byte[] compress() {
    if (isEmpty()) {
      return null;
    }
    try (ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out)) {
      gzipOutputStream.write(payload);
      // finish() writes the gzip trailer now; the streams close only after the return, so without
      // it toByteArray() would lack the trailer.
      gzipOutputStream.finish();
      return out.toByteArray();
    } catch (IOException exception) {
      return null;
    }
  }

  @Override
  public CrashlyticsReport.c.b toReportPayload() {
    // Null when the payload is empty or compression failed; otherwise the compressed bytes and
    // payloadFileName go to the report builder.
    byte[] compressed = compress();
    return compressed == null
        ? null
        : CrashlyticsReport.c.b.a().b(compressed).c(payloadFileName).a();
  }

  private boolean isEmpty() {
    return payload == null || payload.length == 0;
  }

  @Override
  public String getFileName() {
    return fileName;
  }

  @Override
  public InputStream getInputStream() {
    return isEmpty() ? null : new ByteArrayInputStream(payload);
  }
}
