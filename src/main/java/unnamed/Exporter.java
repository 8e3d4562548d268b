/*
 * Pairs a name with a way to write a StreamWritable to an OutputStream, which may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface Exporter {
    String getName();

    void writeTo(StreamWritable streamWritable, OutputStream outputStream) throws IOException;
}
