/*
 * Iterator of Byte values that also declares nextByte, returning a primitive byte.
 */
package unnamed;

import java.util.Iterator;

public interface ByteIterator2 extends Iterator<Byte> {
    byte nextByte();
}
