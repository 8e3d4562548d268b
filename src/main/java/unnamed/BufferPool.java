package unnamed;

/**
 * Pool of reusable byte and char buffers, one slot per index.
 */
public class BufferPool
{

    /**
     * Default minimum sizes of byte buffers, by index.
     */
    private final static int[] BYTE_BUFFER_SIZES = {8000, 8000, 2000, 2000};

    /**
     * Default minimum char buffer sizes by index, parallel to BYTE_BUFFER_SIZES.
     */
    private final static int[] CHAR_BUFFER_SIZES = {4000, 4000, 200, 200};

    protected final byte[][] byteCache;

    protected final char[][] charCache;

    public BufferPool()
    {
        // Four slots each, matching the size tables. A larger count needs overridden default
        // sizes, or indexes above 3 throw ArrayIndexOutOfBoundsException.
        this(4, 4);
    }

    protected BufferPool(int byteBufs, int charBufs)
     {
         byteCache = new byte[byteBufs][];
         charCache = new char[charBufs][];
     }

    /**
     * Returns a byte buffer for the given index, reusing a released one
     * when it is large enough.
     */
    public final byte[] takeBytes(int model) {
        return takeBytesWithMin(model, 0);
    }

    public final char[] takeChars(int model) {
        return takeCharsWithMin(model, 0);
    }

    /**
     * Method for allocating a new {@code byte[]} of the
     * specified length.
     */
    protected byte[] allocateBytes(int minSize) {
        return new byte[minSize];
    }

    /**
     * Method that will return the default size that would be set for
     * specified initial mode, if no explicit was length was given prior
     * to calling {@code allocateBytes()}.
     */
    protected int defaultByteSize(int model) {
        return BYTE_BUFFER_SIZES[model];
    }

    /**
     * Method for allocating a new {@code char[]} of the
     * specified length.
     */
    protected char[] allocateChars(int minSize) {
        return new char[minSize];
    }

    /**
     * Method that will return the default size that would be set for
     * specified initial mode, if no explicit was length was given prior
     * to calling {@code allocateChars()}.
     */
    protected int defaultCharSize(int model) {
        return CHAR_BUFFER_SIZES[model];
    }

    /**
     * The request is raised to the index's default, so asking for 100 at index 2 allocates 2000. A
     * cached buffer is handed out only if it is long enough, and its slot is then cleared so it is
     * never handed out twice. Otherwise a new buffer is allocated and the cached one stays.
     */
    public byte[] takeBytesWithMin(int model, int minLength)
     {
         byte[] buf = null;
         final int defSize = defaultByteSize(model);
         // but must have at least min requested
         if (minLength < defSize) {
             minLength = defSize;
         }
         if ((buf = byteCache[model]) == null || buf.length < minLength) {
             buf = allocateBytes(minLength);
         } else {
             byteCache[model] = null;
         }
         return buf;
     }

    public char[] takeCharsWithMin(int model, int minSize)
    {
        final int defSize = defaultCharSize(model);
        // but must have at least min requested
        if (minSize < defSize) {
            minSize = defSize;
        }
        char[] buf = null;
        if ((buf = charCache[model]) == null || buf.length < minSize) {
            buf = allocateChars(minSize);
        } else {
            charCache[model] = null;
        }
        return buf;
    }

    /**
     * Overwrites the slot unconditionally, replacing any cached buffer, even a larger one. Passing
     * null empties the slot.
     */
    public void releaseBytes(int model, byte[] buffer) {
        byteCache[model] = buffer;
    }

    public void releaseChars(int model, char[] buffer) {
        charCache[model] = buffer;
    }
}
