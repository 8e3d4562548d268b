/*
 * Decodes a byte array to a String with the shared charset from EncodingConstants, passing null
 * through as null.
 */
package unnamed;

import java.nio.charset.Charset;

public final class BytesToStrings {

    public static String bytesToString(byte[] bytes) {
        Charset charset = EncodingConstants.CHARSET;
        return bytes == null ? null : new String(bytes, charset);
    }
}
