/*
 * Reads and writes the 8-byte header of a chunk stored in a ChunkSource byte array: a 16-bit word
 * holding a 12-bit kind and 4 flag bits, a 16-bit type code and a 32-bit payload length, with the
 * payload right after. The source constructor decodes every header field at the given offset.
 * extractData copies the payload out, and prependHeader builds a fresh header-plus-payload array
 * from the current fields. getDescriptor resolves the type code to a ChunkType on first use.
 */
package unnamed;

import jxl.common.Logger;

final class ChunkHeader {
    private int dataLength;
    private ChunkType descriptor;
    private boolean hasEscape;
    private int headerKind;
    private int length;
    private int offset;
    private ChunkSource buffer;
    private int typeCode;
    private int flagBits;
    private static Logger log = Logger.getLogger(ChunkHeader.class);

    public ChunkHeader(ChunkSource chunkSource, int offset) {
        this.buffer = chunkSource;
        this.offset = offset;
        byte[] data = this.buffer.getData();
        this.length = data.length;
        int readUnsignedShort = ByteUtils.readUnsignedShort(data[this.offset], data[this.offset + 1]);
        // The kind is the high 12 bits of the first word; for example 0x0F3A gives kind 0xF3 (243)
        // and flag bits 0xA (10).
        this.headerKind = (readUnsignedShort & 65520) >> 4;
        this.flagBits = readUnsignedShort & 15;
        int typeOffset = this.offset;
        this.typeCode = ByteUtils.readUnsignedShort(data[typeOffset + 2], data[typeOffset + 3]);
        int lengthOffset = this.offset + 4;
        this.dataLength = ByteUtils.readInt(data[lengthOffset], data[lengthOffset + 1], data[lengthOffset + 2], data[lengthOffset + 3]);
        // A flag nibble of all ones (15) marks an escape.
        this.hasEscape = this.flagBits == 15;
    }

    byte[] extractData() {
        byte[] payload = new byte[this.dataLength];
        // The payload starts 8 bytes past the header start, and dataLength bytes must exist there
        // or arraycopy throws.
        System.arraycopy(this.buffer.getData(), this.offset + 8, payload, 0, this.dataLength);
        return payload;
    }

    ChunkType getDescriptor() {
        // Looked up once and cached, so later calls return the same descriptor.
        if (this.descriptor == null) {
            this.descriptor = ChunkType.fromCode(this.typeCode);
        }
        return this.descriptor;
    }

    byte[] prependHeader(byte[] payload) {
        byte[] chunk = new byte[payload.length + 8];
        System.arraycopy(payload, 0, chunk, 8, payload.length);
        // While hasEscape is set, the flag nibble is forced back to 15, overriding any value given
        // to setFlagBits.
        if (this.hasEscape) {
            this.flagBits = 15;
        }
        ByteUtils.writeShort((this.headerKind << 4) | this.flagBits, chunk, 0);
        ByteUtils.writeShort(this.typeCode, chunk, 2);
        // The length field is taken from the new payload, not from the dataLength read from the
        // source.
        ByteUtils.writeInt(payload.length, chunk, 4);
        return chunk;
    }

    /**
     * No source is attached, so extractData cannot be used on such an instance; headerKind and
     * flagBits start at 0 until set, and prependHeader still works.
     */
    public ChunkHeader(ChunkType chunkType) {
        this.descriptor = chunkType;
        this.typeCode = chunkType.getTypeCode();
    }

    ChunkSource getSource() {
        return this.buffer;
    }

    int getHeaderKind() {
        return this.headerKind;
    }

    public int getDataLength() {
        return this.dataLength;
    }

    int getOffset() {
        return this.offset;
    }

    int getLength() {
        return this.length;
    }

    public boolean isEscape() {
        return this.hasEscape;
    }

    void setHasEscape(boolean hasEscape) {
        this.hasEscape = hasEscape;
    }

    void setHeaderKind(int headerKind) {
        this.headerKind = headerKind;
    }

    void setFlagBits(int flagBits) {
        this.flagBits = flagBits;
    }
}
