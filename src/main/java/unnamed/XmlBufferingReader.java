/*
 * Reader-backed XML input source that can copy raw input characters into a SegmentedTextBuffer as
 * the parser reads them. startTextBuffer opens a capture at an offset in inputBuffer. Before each
 * nextEvent or readTextChunk call, the span from textOffset to the current end is flushed and
 * textOffset is reset to 0. endTextBuffer flushes the last span and stops the capture. When
 * normalisation is on, CR and CRLF are copied as a single LF.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

import javax.xml.stream.XMLStreamException;

public final class XmlBufferingReader
        extends BaseReaderSource {
    /**
     * True when a flushed span ended in CR, so an LF at the start of the next span is dropped.
     */
    boolean pendingCr;

    SegmentedTextBuffer textBuffer;

    /**
     * Start index in inputBuffer of text not yet copied; reset to 0 after each flush point.
     */
    int textOffset;

    /**
     * Chooses between the line-ending normalising copy and a plain append.
     */
    boolean useTextBuffer;

    public XmlBufferingReader(InputConfig conf, String name, ResourceSource src, Reader r, boolean autoCloseSrc) {
        super(conf, null, null, name, src, r, autoCloseSrc);
        this.textBuffer = null;
        this.textOffset = 0;
        this.useTextBuffer = false;
        this.pendingCr = false;
    }

    private final void flushTextBuffer(int ptr, int end) {
        if (this.useTextBuffer) {
            char[] map = this.inputBuffer;
            char[] outBuf = this.textBuffer.getCurrentSegment();
            int outPtr = this.textBuffer.getCurrentSegmentSize();
            // A CR at the end of the previous chunk already produced the LF.
            if (this.pendingCr && map[ptr] == '\n') {
                ++ptr;
            }
            this.pendingCr = false;
            while (ptr < end) {
                char c = map[ptr++];
                // Normalise CR and CRLF to LF.
                if (c == '\r') {
                    if (ptr < end) {
                        if (map[ptr] == '\n') {
                            ++ptr;
                        }
                        c = '\n';
                    } else {
                        this.pendingCr = true;
                        c = '\n';
                    }
                }
                outBuf[outPtr++] = c;
                // A full segment is closed, and writing continues at index 0 of a fresh one.
                if (outPtr >= outBuf.length) {
                    outBuf = this.textBuffer.finishCurrentSegment();
                    outPtr = 0;
                }
            }
            this.textBuffer.setCurrentLength(outPtr);
        } else {
            this.textBuffer.append(this.inputBuffer, ptr, end - ptr);
        }
    }

    @Override
    public int nextEvent(ParseState _state) throws IOException, XMLStreamException {
        if (this.textBuffer != null) {
            if (this.inputEnd > this.textOffset) {
                this.flushTextBuffer(this.textOffset, this.inputEnd);
            }
            this.textOffset = 0;
        }
        return super.nextEvent(_state);
    }

    @Override
    public boolean readTextChunk(ParseState state, int _hasEntity) throws IOException, XMLStreamException {
        // Flushes only up to the current read position.
        if (this.textBuffer != null) {
            if (state.inputPtr > this.textOffset) {
                this.flushTextBuffer(this.textOffset, state.inputPtr);
            }
            this.textOffset = 0;
        }
        return super.readTextChunk(state, _hasEntity);
    }

    public void endTextBuffer(int end) {
        if (this.textBuffer != null) {
            if (end > this.textOffset) {
                this.flushTextBuffer(this.textOffset, end);
            }
            this.textBuffer = null;
        }
    }

    public void startTextBuffer(SegmentedTextBuffer tbb, int offset, boolean useDiffReader) {
        this.textBuffer = tbb;
        this.textOffset = offset;
        this.useTextBuffer = useDiffReader;
        this.pendingCr = false;
    }
}
