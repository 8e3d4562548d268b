/*
 * Contract for a stream-writable source that reports readiness, length and type.
 */
package unnamed;

import java.io.IOException;

public interface ReadableSource extends StreamWritable {
    boolean isReady();
    long getLength() throws IOException;
    String getType();
}
