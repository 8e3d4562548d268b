/*
 * Turns bytes into chars one to one, each unsigned byte value becoming the char of the same value,
 * on top of ReaderBase's buffer, pointers and refill. A feature key can switch on newline
 * handling, where byte 0x85 becomes '\n' and the other bytes from 0x7F to 0x9F are reported as
 * invalid. bytesBefore adds up the bytes of every drained buffer so reported offsets count from
 * the start of the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ByteToCharReader extends ReaderBase {

    /**
     * Set only through setFeature.
     */
    boolean normalizeNewlines = false;

    /**
     * Bytes held by buffers already drained; read adds inputEnd before each refill.
     */
    int bytesBefore = 0;


    public ByteToCharReader(ReaderContext readerContext, InputStream in, byte[] buf, int ptr, int len, boolean recycleBuffer) {
        super(readerContext, in, buf, ptr, len, recycleBuffer);
    }


    /**
     * Key 272 turns newline handling on; any other key turns it off.
     */
    @Override
    public void setFeature(int key) {
        this.normalizeNewlines = key==272;
    }




    @Override
    public int read(char[] cbuf, int start, int len) throws IOException {

        // Sanity checks
        if (start < 0 || (start+len) > cbuf.length) {
            reportBounds(cbuf, start, len);
        }

        // A null buffer means the stream was already finished and its buffers freed.
        if (this.buffer == null) {
            return -1;
        }

        if (len < 1) {
            return 0;
        }
        

        int outputPtr = this.inputPtr;
        int outputEnd = this.inputEnd;
        int outputLen;
        
        // Ok, some input already available?
        outputLen = outputEnd - outputPtr;
        if (outputLen <= 0) {
            // Need to get more data
            this.bytesBefore +=this.inputEnd;
            outputLen=this.readMore();

            // A zero count is reported first; zero and negative counts both free the buffers and
            // end the stream with -1.
            if (outputLen<=0) {
                if(outputLen==0){
                    reportEmptyRead();
                }
                freeBuffers();
                return -1;
            }
        }

        // Returns at most what one buffer holds, e.g. 10 bytes left and len 4096 gives 10.
        if (len > outputLen) {
            len = outputLen;
        }
        // the pointer may have moved while more data was loaded
        outputPtr = this.inputPtr;
        int end = outputPtr + len;

        if (this.normalizeNewlines) {
            // Map NEL (0x85) to \n and report the other bytes 0x7F..0x9F:
            while (outputPtr < end) {
                char c = (char) (this.buffer[outputPtr++] & 0xFF);
                if (c >= 0x7F && c <= 0x9F) {
                    if (c == 0x85) {
                        c = '\n';
                    } else if (c >= 0x7F) {
                        // outputPtr has already moved past the byte, so the offset counts that
                        // byte as read.
                        int offset = this.bytesBefore + outputPtr;
                        reportInvalidChar(c, offset, offset);
                    }
                }
                cbuf[start++] = c;
            }
        } else {
            // Plain one byte to one char copy:
            while (outputPtr < end) {
                cbuf[start++] = (char) (this.buffer[outputPtr++]&0xFF);
            }
        }

        // Marks the copied bytes as used so the next call starts after them.
        this.inputPtr = end;
        return len;
    }


}
