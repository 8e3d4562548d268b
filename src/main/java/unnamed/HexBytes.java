package unnamed;

/**
 * Byte helpers for TlvParser: copying a range and converting between bytes and hex text.
 */
final class HexBytes {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexBytes() {
    }

    /** The length bytes of buffer from start on, as a new array. */
    static byte[] copyRange(byte[] buffer, int start, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(buffer, start, copy, 0, length);
        return copy;
    }

    /** Upper-case hex, two digits a byte. */
    static String toHex(byte[] bytes) {
        char[] text = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            text[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            text[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(text);
    }

    /** The bytes of hex text (two digits a byte, either case); an odd length or a non-digit throws. */
    static byte[] fromHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex text has an odd length: " + hex.length());
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex digit at " + (2 * i));
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
