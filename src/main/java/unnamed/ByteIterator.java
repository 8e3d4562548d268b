package unnamed;

import java.util.Iterator;

/**
 * Specialized iterator for bytes.
 */
public interface ByteIterator extends Iterator<Byte> {

  /** Returns the next byte in iteration. */
  byte nextByte();
}
