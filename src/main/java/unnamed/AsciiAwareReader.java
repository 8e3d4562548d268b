/*
 * Reads a byte stream as chars, one byte per char, and rejects bytes above 7-bit ASCII with a
 * CharConversionException. Each read call copies only what is already buffered, refilling through
 * readMore once the buffer is used up, and bytesRead keeps the total length of consumed buffers
 * for error positions.
 */
package unnamed;

import java.io.CharConversionException;
import java.io.IOException;
import java.io.InputStream;

public final class AsciiAwareReader extends BaseByteReader {

    /**
     * Set only by setFeatureFlag; when true, a 0x7F byte is also reported through
     * reportInvalidXml11.
     */
    boolean allowNonAscii = false;

    int bytesRead =0;

    public AsciiAwareReader(ReaderContext ctxt, InputStream in, byte[] inputBuffer,
                             int start, int inputLen, boolean bufRecyclable) {
        super(ctxt, in, inputBuffer, start, inputLen, bufRecyclable);
    }

    /*
    /**********************************************************
    /* Public API, Reader impl.
    /**********************************************************
     */

    @Override
    public int read(char[] cbuf, int start, int len) throws IOException
    {

        // Check that the requested range lies within the target array
        if (start < 0 || start+len > cbuf.length) {
            reportBounds(cbuf, start, len);
        }

        // A null buffer means the buffers were already freed at end of stream, so -1 is returned
        // again.
        if (buffer == null) {
            return -1;
        }
        if (len < 1) {
            return 0;
        }

        int avail = length - ptr;
        if (avail <= 0) {
            bytesRead += length;
            avail = readMore();
            if (avail <= 0) {
                // A refill that yields zero bytes is reported through reportStrangeStream before
                // the end is returned.
                if (avail == 0) { // signal must be -1
                    reportStrangeStream();
                }
                freeBuffers();
                return -1;
            }
        }
        if (len > avail) {
            len = avail;
        }
        int ptr = this.ptr;

        for (int end = ptr+len; ptr < end; ) {
            // Bytes are signed, so 0x80 to 0xFF become negative ints whose char casts exceed 0x7F
            // and reach the exception.
            int i = buffer[ptr++];
            char c = (char) i;
            if (c >= 0x7F) {
                if (c > 0x7F) {
                    // Reject any non-ascii character
                    throwInvalidAsciiByte((char)i);
                } else if (allowNonAscii) {
                    int printOffset = bytesRead + this.ptr;
                    reportInvalidXml11((int)c, printOffset, printOffset);
                }
            }
            cbuf[start++] = (char) c;
        }

        this.ptr = ptr;
        return len;
    }

    private void throwInvalidAsciiByte(char i ) throws IOException {
        throw new CharConversionException("Invalid ascii byte; value above 7-bit ascii range (" + (int) i + "; at pos #" + (bytesRead + ptr) + ")");
    }

    @Override
    public void setFeatureFlag(int flagId) {
        // Any other flag id turns the option off.
        allowNonAscii = flagId == 272 ;
    }
}
