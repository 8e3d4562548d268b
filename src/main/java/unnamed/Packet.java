/*
 * Wraps a block whose data holds a checksum at bytes 24–27 and a payload from byte 61 on. The
 * header constructor reads an existing block. The stream constructor copies a stream's bytes after
 * a 61-byte zeroed region, and getBytes then fills that leading region before handing the buffer
 * to addHeader.
 */
package unnamed;

import java.io.IOException;

class Packet extends BaseBlock {
    private static Logger4 LOG = Logger4.getLogger(Packet.class);
    private byte[] buffer;
    private int checksum;
    private boolean fromStream;
    private ImageFormat generator;
    private int payloadLength;

    public Packet(ChunkHeader header) {
        super(header);
        this.generator = ImageFormat.fromValue(getTypeCode());
        this.fromStream = false;
        byte[] data = getData();
        // The data must be at least 28 bytes long, or this index throws.
        this.checksum = ByteUtils.readInt(data[24], data[25], data[26], data[27]);
    }

    @Override
    public byte[] getBytes() {
        if (this.fromStream) {
            this.buffer[0] = (byte) this.generator.getValue();
            this.buffer[1] = (byte) this.generator.getValue();
            // For a 100-byte payload this writes 125 here and 117 at offset 40.
            ByteUtils.writeInt(this.payloadLength + 8 + 17, this.buffer, 20);
            ByteUtils.writeInt(this.checksum, this.buffer, 24);
            ByteUtils.writeInt(0, this.buffer, 28);
            this.buffer[32] = 0;
            this.buffer[33] = 0;
            this.buffer[34] = 126;
            this.buffer[35] = 1;
            this.buffer[36] = 0;
            this.buffer[37] = 110;
            ByteUtils.writeShort(61470, this.buffer, 38);
            ByteUtils.writeInt(this.payloadLength + 17, this.buffer, 40);
        } else {
            // A packet built from a header returns its existing data unchanged.
            this.buffer = getData();
        }
        return addHeader(this.buffer);
    }

    byte[] getPayload() {
        byte[] data = getData();
        // Data shorter than 61 bytes gives a negative array size and throws.
        byte[] payload = new byte[data.length - 61];
        System.arraycopy(data, 61, payload, 0, payload.length);
        return payload;
    }

    public Packet(StreamSource ms) throws IOException {
        super(ChunkType.DEFAULT);
        this.generator = ImageFormat.PNG;
        setFlagBits(2);
        setHeaderKind(this.generator.getValue());
        byte[] bytes = ms.getBytes();
        this.payloadLength = bytes.length;
        // The first 61 bytes stay zero until getBytes fills them.
        this.buffer = new byte[this.payloadLength + 61];
        System.arraycopy(bytes, 0, this.buffer, 61, this.payloadLength);
        this.checksum = ms.getChecksum();
        this.fromStream = true;
    }
}
