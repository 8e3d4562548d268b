/*
 * Keeps track of the read position in one character buffer of an XML input source: a character
 * offset, line number, line start and column. It builds Woodstox location objects that are chained
 * to the parent input's location, so positions inside nested inputs can point back to where they
 * were included. saveState and restoreState copy these counters out to and back from a ParseState.
 * The system id and URL both come from the ResourceSource, and both are null when there is no
 * source.
 */
package unnamed;

import com.ctc.wstx.io.WstxInputLocation;

import java.io.IOException;
import java.net.URL;

public abstract class StreamLocationTracker
extends InputNode {
    protected char[] buffer;
    protected int bufferPtr;
    /**
     * Offsets and columns start at zero and lines start at 1.
     */
    long charOffset = 0L;
    int lineNumber = 1;
    int columnNumber = 0;
    int lineStart = 0;
    transient WstxInputLocation locationCache = null;
    ResourceSource source;
    final String publicId;

    protected StreamLocationTracker(InputNode parent, String systemId, String publicId, ResourceSource source) {
        super(parent, systemId);
        this.source = source;
        this.publicId = publicId;
    }

    @Override
    public final WstxInputLocation createLocation(long offset, int lineNumber, int colNumber) {
        InputNode parent = this.parent;
        WstxInputLocation parentLocation;
        // A top-level input has no parent, so its locations have no enclosing location; a nested
        // input links each new location to the parent's current location.
        if (parent == null) {
            parentLocation = null;
        } else {
            if (this.locationCache == null) {
                this.locationCache = parent.getLocation();
            }
            parentLocation = this.parent.getLocation();
        }
        return new WstxInputLocation(parentLocation, this.getPublicId(), this.getSystemId(), offset, lineNumber, colNumber);
    }

    @Override
    public void saveState(ParseState state) {
        // The buffer field is assigned by reference, so the state holds the same array, not a
        // copy.
        state.buffer = this.buffer;
        state.bufferPtr = this.bufferPtr;
        state.lineStart = this.lineStart;
        state.charOffset = this.charOffset;
        state.lineNumber = this.lineNumber;
        state.columnNumber = this.columnNumber;
    }

    @Override
    public void restoreState(ParseState state) {
        // Restore sets only the four position counters; buffer and bufferPtr keep their current
        // values.
        this.lineStart = state.lineStart;
        this.charOffset = state.charOffset;
        this.lineNumber = state.lineNumber;
        this.columnNumber = state.columnNumber;
    }

    @Override
    protected final WstxInputLocation getLocation() {
        // Example: charOffset 100 and lineStart 5 give offset 104; with columnNumber 2 the column
        // passed on is 5 - 2 + 1 = 4.
        long offset = this.charOffset + (long)this.lineStart - 1L;
        return this.createLocation(offset, this.lineNumber, this.lineStart - this.columnNumber + 1);
    }

    @Override
    public URL getSourceUrl() throws IOException {
        // A missing source gives a null URL rather than an exception.
        return this.source == null ? null : this.source.toUrl();
    }

    @Override
    public String getSystemId() {
        return this.source == null ? null : this.source.toString();
    }

    public String getPublicId() {
        return this.publicId;
    }
}
