/*
 * Wraps a byte array as RAW_DATA content; getBytes returns the same array it was given, not a
 * copy.
 */
package unnamed;

public class ByteArrayContent
extends FontBase {
    private byte[] data;

    ByteArrayContent(byte[] byArray) {
        super(FontType.RAW_DATA);
        this.data = byArray;
    }

    @Override
    public byte[] getBytes() {
        return this.data;
    }
}
