/*
 * Writer that appends everything into a SegmentedTextBuilder backed by a BufferPool and returns
 * the text through toStringAndReset. close and flush do nothing, so the content survives closing.
 * It is dropped only when toStringAndReset releases the buffers after copying them out.
 */
package unnamed;

import java.io.Writer;

public final class TextAccumulatingWriter extends Writer {
    private final SegmentedTextBuilder buffer;

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    public TextAccumulatingWriter(BufferPool bufferPool) {
        this.buffer = new SegmentedTextBuilder(bufferPool);
    }

    public String toStringAndReset() {
        String string = this.buffer.contentsAsString();
        // Order matters: the contents are read into a String before the buffers are released.
        this.buffer.releaseBuffers();
        return string;
    }

    @Override
    public void write(char[] buf) {
        this.buffer.appendChars(buf, 0, buf.length);
    }

    @Override
    public void write(char[] buf, int off, int len) {
        this.buffer.appendChars(buf, off, len);
    }

    @Override
    public void write(int c) {
        // The char cast keeps only the low 16 bits of c, as Writer.write(int) specifies.
        this.buffer.appendChar((char) c);
    }

    @Override
    public Writer append(char c) {
        write(c);
        return this;
    }

    @Override
    public void write(String str) {
        this.buffer.appendString(str, 0, str.length());
    }

    @Override
    public Writer append(CharSequence csq) {
        String string = csq.toString();
        this.buffer.appendString(string, 0, string.length());
        return this;
    }

    @Override
    public void write(String str, int off, int len) {
        this.buffer.appendString(str, off, len);
    }

    @Override
    public Writer append(CharSequence csq, int start, int end) {
        // start is inclusive and end exclusive, so ("hello", 1, 3) appends "el".
        String string = csq.subSequence(start, end).toString();
        this.buffer.appendString(string, 0, string.length());
        return this;
    }
}
