/*
 * Package-private source that hands out its data as a byte array.
 */
package unnamed;

interface ChunkSource {
    byte[] getData();
}
