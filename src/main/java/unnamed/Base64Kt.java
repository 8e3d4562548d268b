/*
 * Converts between byte arrays and Base64 text. The decoder accepts the standard and URL-safe
 * alphabets at the same time and skips whitespace. It ignores trailing padding and returns null on
 * any other character or on a length that cannot form whole bytes. The encoder writes with an
 * alphabet the caller chooses and always pads with '=' to a multiple of four characters. Both
 * alphabet tables are built once in the static initializer, and the default-argument helper falls
 * back to the standard one.
 */
package unnamed;

import java.util.Arrays;

import okio.ByteString;

public final class Base64Kt {
    /**
     * Lookup table indexed by a 6-bit value 0..63; used when the caller passes no alphabet.
     */
    private static final byte[] standardAlphabet;

    /**
     * Variant table with '-' and '_' at indices 62 and 63.
     */
    private static final byte[] urlSafeAlphabet;

    static {
        ByteString.Companion companion = ByteString.Companion;
        standardAlphabet = companion.d("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").o();
        urlSafeAlphabet = companion.d("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").o();
    }

    public static final byte[] decodeBase64(String str) {
        Intrinsics.g(str, "<this>");
        int length;
        // Ignore trailing padding and whitespace.
        for (length = str.length(); length > 0; length--) {
            char charAt = str.charAt(length - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
        }
        // Upper bound on the output size: each character carries 6 bits, so 8 characters give 6
        // bytes. Embedded whitespace only lowers the real count, and the array is trimmed at the
        // end.
        int limit = (int) (length * 6L / 8L);
        byte[] out = new byte[limit];
        int inCount = 0;
        int word = 0;
        int outCount = 0;
        for (int pos = 0; pos < length; pos++) {
            int bits = str.charAt(pos);
            // Maps 'A'..'Z' to 0..25, 'a'..'z' to 26..51 (97-71=26) and '0'..'9' to 52..61
            // (48+4=52); since '+'/'-' and '/'/'_' are both accepted, either alphabet decodes.
            if (65 <= bits && bits < 91) {
                bits -= 65;
            } else if (97 <= bits && bits < 123) {
                bits -= 71;
            } else if (48 <= bits && bits < 58) {
                bits += 4;
            } else if (bits == '+' || bits == '-') {
                bits = 62;
            } else if (bits == '/' || bits == '_') {
                bits = 63;
            } else if (bits == '\n' || bits == '\r' || bits == ' ' || bits == '\t') {
                continue;
            } else {
                // Any other character, including an '=' before the trimmed end, makes the whole
                // input invalid.
                return null;
            }
            // Accumulates 6 bits per character; only the low 24 bits are read out, so older bits
            // shifted higher do no harm.
            word = (word << 6) | bits;
            inCount++;
            // Every four characters yield three bytes.
            if (inCount % 4 == 0) {
                out[outCount++] = (byte) (word >> 16);
                out[outCount++] = (byte) (word >> 8);
                out[outCount++] = (byte) word;
            }
        }
        // Counts the characters left after the last full group: 1 cannot form a byte and returns
        // null, 2 give one byte, 3 give two. Example: for "TWE", 18 bits shifted left by 6 make 24
        // bits, which yield 77 ('M') and 97 ('a').
        int remainder = inCount % 4;
        if (remainder != 1) {
            if (remainder == 2) {
                // Two characters hold 12 bits; shifting left by 12 puts the first 8 of them at
                // bits 16..23.
                out[outCount++] = (byte) ((word << 12) >> 16);
            } else if (remainder == 3) {
                int shifted = word << 6;
                out[outCount++] = (byte) (shifted >> 16);
                out[outCount++] = (byte) (shifted >> 8);
            }
            // Trims the array when whitespace or a short tail left the output below the estimate.
            if (outCount != limit) {
                byte[] copyOf = Arrays.copyOf(out, outCount);
                Intrinsics.f(copyOf, "copyOf(this, newSize)");
                out = copyOf;
            }
            return out;
        }
        return null;
    }

    public static final String encodeBase64(byte[] data, byte[] alphabet) {
        Intrinsics.g(data, "<this>");
        Intrinsics.g(alphabet, "alphabet");
        // Every 3 input bytes, rounded up, become 4 characters; for example, 4 bytes give
        // (4+2)/3*4 = 8.
        byte[] dst = new byte[((data.length + 2) / 3) * 4];
        int srcPos = 0;
        int dstPos = 0;
        // Encodes full 3-byte groups by splitting their 24 bits into four 6-bit indexes; the & 255
        // masks undo the sign extension of Java bytes.
        while (srcPos < data.length - (data.length % 3)) {
            byte b0 = data[srcPos++];
            byte b1 = data[srcPos++];
            byte b2 = data[srcPos++];
            dst[dstPos++] = alphabet[(b0 & 255) >> 2];
            dst[dstPos++] = alphabet[((b0 & 3) << 4) | ((b1 & 255) >> 4)];
            dst[dstPos++] = alphabet[((b1 & 15) << 2) | ((b2 & 255) >> 6)];
            dst[dstPos++] = alphabet[b2 & 63];
        }
        int length = data.length - srcPos;
        // One leftover byte gives two characters plus "=="; two leftover bytes give three
        // characters plus "=".
        if (length == 1) {
            byte b0 = data[srcPos];
            dst[dstPos++] = alphabet[(b0 & 255) >> 2];
            dst[dstPos++] = alphabet[(b0 & 3) << 4];
            // '=' padding
            dst[dstPos] = (byte) 61;
            dst[dstPos + 1] = (byte) 61;
        } else if (length == 2) {
            byte b0 = data[srcPos];
            byte b1 = data[srcPos + 1];
            dst[dstPos++] = alphabet[(b0 & 255) >> 2];
            dst[dstPos++] = alphabet[((b0 & 3) << 4) | ((b1 & 255) >> 4)];
            dst[dstPos] = alphabet[(b1 & 15) << 2];
            dst[dstPos + 1] = (byte) 61;
        }
        return OkioPlatform.toUtf8String(dst);
    }

    /**
     * Bit 0 of mask marks an omitted alphabet argument, which is replaced with the standard table;
     * obj is ignored.
     */
    public static String encodeBase64Default(byte[] data, byte[] alphabet, int mask, Object obj) {
        if ((mask & 1) != 0) {
            alphabet = standardAlphabet;
        }
        return encodeBase64(data, alphabet);
    }
}
