/*
 * Supplies byte arrays to a generic array pool, where each element counts as one byte and an
 * array's size is its length.
 */
package unnamed;

public final class ByteArrayPool implements ArrayPoolFactory<byte[]> {
    @Override
    public final int getElementSize() {
        return 1;
    }

    @Override
    public final int sizeOf(byte[] bArr) {
        return bArr.length;
    }

    @Override
    public final byte[] newArray(int i) {
        return new byte[i];
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }
}
