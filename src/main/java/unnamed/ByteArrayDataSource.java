/*
 * A byte-array font source that returns the very array reference it was built with.
 */
package unnamed;

@SuppressWarnings("all")
public class ByteArrayDataSource extends FontBase {
    private byte[] data;

    public ByteArrayDataSource(byte[] data) {
        super(FontType.BYTE_ARRAY);
        this.data = data;
    }

    @Override
    public byte[] getBytes() {
        return data;
    }
}
