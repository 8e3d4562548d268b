/*
 * Holds a byte payload with a name, byte-array chunks, a format string and fixed dimensions, plus
 * a bit length and a tag that can change after construction. A dimension of -1, the four-argument
 * default, marks that dimension as absent.
 */
package unnamed;

import java.util.List;

public final class EncodedPayload {
    private final byte[] data;
    private final String name;
    private final List<byte[]> chunks;
    private final String format;
    private final int width;
    private final int height;
    private Integer cachedHeight;
    private Integer cachedWidth;
    /**
     * Starts at eight bits per data byte, for example 3 bytes give 24, or 0 for null data;
     * setBitLength may replace it.
     */
    private int bitLength;
    private Object tag;

    public EncodedPayload(byte[] data, String name, List<byte[]> chunks, String format) {
        this(data, name, chunks, format, -1, -1);
    }

    /**
     * Height is taken before width, so swapped arguments go to the wrong fields without any error.
     */
    public EncodedPayload(byte[] data, String name, List<byte[]> chunks, String format, int height, int width) {
        this.data = data;
        this.bitLength = data == null ? 0 : (data.length * 8);
        this.name = name;
        this.chunks = chunks;
        this.format = format;
        this.width = width;
        this.height = height;
    }

    public List<byte[]> getChunks() {
        return chunks;
    }

    public String getFormat() {
        return format;
    }

    public int getBitLength() {
        return bitLength;
    }

    public Object getTag() {
        return tag;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    /**
     * False if either dimension is negative.
     */
    public boolean hasDimensions() {
        return width >= 0 && height >= 0;
    }

    public void setCachedHeight(Integer value) {
        cachedHeight = value;
    }

    public void setCachedWidth(Integer value) {
        cachedWidth = value;
    }

    public void setBitLength(int i) {
        this.bitLength = i;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
