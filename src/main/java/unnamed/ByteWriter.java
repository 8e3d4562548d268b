/*
 * Abstract sink that takes a slice of a byte array, given by offset and length.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteWriter {

    public abstract void write(byte[] bytes, int offset, int length) throws IOException;

}
