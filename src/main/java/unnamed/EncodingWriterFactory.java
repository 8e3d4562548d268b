/*
 * Declares one factory method that builds a Writer from another Writer and a string.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.io.Writer;

public interface EncodingWriterFactory {
    Writer createWriter(Writer writer, String str) throws UnsupportedEncodingException;
}
