/*
 * Typed constants for image formats, each pairing an int code with a label. Every constructor
 * appends the new constant to the static VALUES array, so the array follows declaration order.
 * fromValue scans that array and returns the first constant whose code matches, or UNKNOWN.
 */
package unnamed;

/*
 * Represents the image format.
 */
final class ImageFormat {
    /**
     * Declared before the constants, so it is already an empty array when their constructors run;
     * declared after them, it would still be null there and the constructor would fail on
     * VALUES.length.
     */
    private static ImageFormat[] VALUES = new ImageFormat[0];

    private int value;
    private String label;

    private ImageFormat(int value, String label){
        this.value = value;
        this.label = label;
        // Each constructor copies the array into one that is one slot longer, so after class
        // loading VALUES holds all ten constants in declaration order.
        ImageFormat[] tmp = new ImageFormat[VALUES.length + 1];
        System.arraycopy(VALUES, 0, tmp, 0, VALUES.length);
        tmp[VALUES.length] = this;
        VALUES = tmp;
    }

    public static final ImageFormat ERROR   = new ImageFormat(0, "Error");
    public static final ImageFormat UNKNOWN   = new ImageFormat(1, "Unknown");
    public static final ImageFormat EMF     = new ImageFormat(2, "EMF");
    public static final ImageFormat WMF     = new ImageFormat(3, "WMF");
    public static final ImageFormat PICT    = new ImageFormat(4, "PICT");
    public static final ImageFormat JPEG    = new ImageFormat(5, "JPEG");
    public static final ImageFormat PNG     = new ImageFormat(6, "PNG");
    public static final ImageFormat DIB     = new ImageFormat(7, "DIB");

    /**
     * FIRST and LAST are also entries in VALUES, so fromValue(0x20) and fromValue(0xFF) return
     * them like any other constant.
     */
    public static final ImageFormat FIRST   = new ImageFormat(0x20, "FIRST");
    public static final ImageFormat LAST   = new ImageFormat(0xFF, "LAST");

    /*
     * Creates ImageFormat from value.
     *
     * @param value Value of ImageFormat
     *
     * @return ImageFormat with equal value, or UNKNOWN if there is none.
     */
    public static ImageFormat fromValue(int value) {
        // For example, fromValue(0) returns ERROR, fromValue(6) returns PNG, and fromValue(9)
        // matches nothing and returns UNKNOWN.
        ImageFormat result = UNKNOWN;
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getValue() == value) {
                result = VALUES[i];
                break;
            }
        }
        return result;
    }

    public int getValue() {
        return value;
    }
}
