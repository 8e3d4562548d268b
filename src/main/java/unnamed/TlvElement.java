package unnamed;

/**
 * One tag-length-value element that TlvParser read: its raw bytes, its tag (as hex), the length of
 * its value, and the value bytes.
 */
public class TlvElement {
    private byte[] raw;
    private String tag;
    private int length;
    private byte[] value;

    public byte[] getRaw() {
        return raw;
    }

    public void setRaw(byte[] raw) {
        this.raw = raw;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
