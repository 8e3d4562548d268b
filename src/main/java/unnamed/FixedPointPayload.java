/*
 * Chunk record that holds four decimal values and a flags word, packed into an 18-byte payload as
 * fixed-point pairs. getData writes the flags and then each value as a whole-part short followed
 * by a fraction short, and prepends the header through addHeader. The ChunkHeader constructor
 * decodes the same offsets back. The first and third values keep fractions in 1/1024 steps, and
 * the second and fourth in 1/256 steps.
 */
package unnamed;

import jxl.common.Logger;

class FixedPointPayload extends ChunkRecord {
    private static final Logger log = Logger.getLogger(FixedPointPayload.class);
    private byte[] payload;
    private double valueOne;
    private double valueTwo;
    private double valueThree;
    private double valueFour;
    private int flags;

    @Override
    byte[] getData() {
        payload = new byte[18];
        ByteUtils.writeShort(flags, payload, 0);
        // Each value is stored as a whole part and a fraction in 1/1024 or 1/256 units
        ByteUtils.writeShort((int) valueOne, payload, 2);
        // Example: 3.5 gives a whole part of 3 and a fraction of 0.5*1024 = 512, read back as 3 +
        // 512/1024 = 3.5. A value of 0.3 gives 307, read back as about 0.2998, so precision below
        // one step is lost.
        ByteUtils.writeShort((int) ((valueOne - ((int) valueOne)) * 1024.0), payload, 4);
        ByteUtils.writeShort((int) valueTwo, payload, 6);
        ByteUtils.writeShort((int) ((valueTwo - ((int) valueTwo)) * 256.0), payload, 8);
        ByteUtils.writeShort((int) valueThree, payload, 10);
        ByteUtils.writeShort((int) ((valueThree - ((int) valueThree)) * 1024.0), payload, 12);
        ByteUtils.writeShort((int) valueFour, payload, 14);
        ByteUtils.writeShort((int) ((valueFour - ((int) valueFour)) * 256.0), payload, 16);
        return addHeader(payload);
    }

    public FixedPointPayload(double valueOne, double valueTwo, double valueThree, double valueFour, int flags) {
        super(ChunkType.FIXED_POINT);
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.flags = flags;
    }

    public FixedPointPayload(ChunkHeader chunkHeader) {
        super(chunkHeader);
        int whole;
        int frac;
        byte[] data = getRawData();
        flags = ByteUtils.readShort(data[0], data[1]);
        whole = ByteUtils.readShort(data[2], data[3]);
        frac = ByteUtils.readShort(data[4], data[5]);
        valueOne = whole + (frac / 1024.0);
        whole = ByteUtils.readShort(data[6], data[7]);
        frac = ByteUtils.readShort(data[8], data[9]);
        valueTwo = whole + (frac / 256.0);
        whole = ByteUtils.readShort(data[10], data[11]);
        frac = ByteUtils.readShort(data[12], data[13]);
        valueThree = whole + (frac / 1024.0);
        whole = ByteUtils.readShort(data[14], data[15]);
        frac = ByteUtils.readShort(data[16], data[17]);
        valueFour = whole + (frac / 256.0);
    }
}
