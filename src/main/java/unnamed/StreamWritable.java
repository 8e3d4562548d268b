/*
 * Lets an object write itself onto a stream supplied by the caller.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWritable {
    void writeTo(OutputStream stream) throws IOException;
}
