/*
 * Hands a fixed slice of a char array to the parser as a single chunk, with location details read
 * from a SourceLocator.
 */
package unnamed;

public final class CharBufferReader extends StreamLocationTracker {

    int offset;

    final SourceLocator locator;


    protected CharBufferReader(InputNode sourceNode, String encoding, char[] buffer,
                               int offset, int length, SourceLocator locator, ResourceSource source) {
        super(sourceNode, encoding, locator.getPublicId(), source);
        this.buffer = buffer;
        this.offset = offset;
        // bufferPtr holds the slice end: offset 10 with length 5 gives 15.
        this.bufferPtr = offset + length;
        this.locator = locator;
    }


    @Override
    protected void fillLocationInfo(ParseState locInfo) {
        locInfo.inputProcessed = (locator.getOffset());
        locInfo.inputRow = (locator.getLineNumber());
        // Row start is 1 minus the column, so column 4 gives -3.
        locInfo.inputRowStart = (-locator.getColumnNumber() + 1);
    }


    @Override
    public int readChunk(ParseState dst) {
        char[] b = buffer;
        if (b == null) { // already closed
            return -1;
        }
        int ptr = bufferPtr;
        int start = offset;
        int len = (ptr - start);
        if (len < 1) {
            return -1;
        }
        dst.inputBuffer = b;
        dst.inputPtr = (start);
        dst.inputEnd = (ptr);
        // Advancing offset to the end hands out the whole slice at once; the next call finds
        // length 0 and returns -1.
        offset = ptr;

        return len;
    }


    @Override
    public boolean hasAtLeast(ParseState dst, int amount) {
        // Reads only when dst is used up and enough remains, so after the slice is handed out this
        // is false.
        return (dst.inputPtr >= dst.inputEnd)
                && (bufferPtr - offset >= amount)
                && (readChunk(dst) > 0);
    }


    @Override
    public void close() {
        buffer = null;
    }


    @Override
    public boolean supportsReset() {
        return true;
    }
}
